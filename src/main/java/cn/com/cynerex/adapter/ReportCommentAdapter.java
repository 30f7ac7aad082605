/*
 * Shows each report reason as one row of text, taken from the option value of each ReportObj in
 * list order.
 */
package cn.com.cynerex.adapter;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.ReportObj;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportCommentAdapter extends BaseQuickAdapter<ReportObj, BaseViewHolder> {

    public ReportCommentAdapter(List<ReportObj> reportList){
        super(R.layout.item_report_comment,reportList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportObj item) {
        helper.setText(R.id.tv_title, item.getOptionValue());
    }
}

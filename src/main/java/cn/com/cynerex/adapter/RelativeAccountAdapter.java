/*
 * Lists linked-account types, each with an icon, a type name and a button whose color, text and
 * background depend on whether the account is bound. Taps on that button reach the host screen
 * through the base adapter's child-click listener rather than the row click listener.
 */
package cn.com.cynerex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.RelativeAccountBean;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RelativeAccountAdapter extends BaseQuickAdapter<RelativeAccountBean, BaseViewHolder> {

    public RelativeAccountAdapter(List<RelativeAccountBean> data){
        super(R.layout.item_relative_account, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RelativeAccountBean relativeAccountBean) {
        ImageView accountIcon = baseViewHolder.getView(R.id.account_icon);
        TextView accountTypeName = baseViewHolder.getView(R.id.account_type_name);
        TextView accountLogin = baseViewHolder.getView(R.id.account_login);

        new GlideLoader().loadImage(accountIcon,relativeAccountBean.getAccountIcon());
        accountTypeName.setText(relativeAccountBean.getAccountTypeName());

        // Registering account_login sends its taps to setOnItemChildClickListener along with the
        // row position, so the host can tell which account was tapped.
        baseViewHolder.addOnClickListener(R.id.account_login);

        // Unbound accounts get the theme color with the login text and background; bound ones get
        // the grey color with the bind text and background. Both branches set all three
        // properties, so recycled rows never mix the two styles.
        if (!relativeAccountBean.isBind()){
            accountLogin.setTextColor(mContext.getResources().getColor(R.color.app_theme));
            accountLogin.setText(R.string.relative_account_login);
            accountLogin.setBackgroundResource(R.drawable.shape_color_253ff0_solid_0_ra);
        }else {
            accountLogin.setTextColor(mContext.getResources().getColor(R.color.black_72));
            accountLogin.setText(R.string.relative_account_bind);
            accountLogin.setBackgroundResource(R.drawable.shape_color_727272_solid_0_ra);
        }
    }
}

/*
 * Lets the user pick a country or area code from a list split into sections and returns the pick
 * to the caller. initData flattens string-array resources into one list of AreaCodeBean, with a
 * header bean before each lettered section, and that one list feeds both the adapter and the
 * side-bar lookup. Tapping a letter on the WaveSideBar smooth-scrolls to that section's header and
 * snaps it to the top. Tapping an entry returns its text under "select_area_code" with result code
 * 203 and closes the screen.
 */
package cn.com.cynerex.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.SelectAreaCodeAdapter;
import cn.com.cynerex.databinding.ActivitySelectAreaCodeBinding;
import cn.com.cynerex.entity.AreaCodeBean;
import cn.com.cynerex.view.WaveSideBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HKSelectAreaCodeActivity extends SimpleActivity<ActivitySelectAreaCodeBinding> implements View.OnClickListener{
    /**
     * Flat list in display order: header beans carry only an index, while entry beans carry the
     * index plus the name and code; initData builds it before the adapter uses it.
     */
    private List<AreaCodeBean> areaCodeBeanList;
    /**
     * Kept as a field because the side-bar listener starts smooth scrolls on it.
     */
    private LinearLayoutManager linearLayoutManager;
    @Override
    protected int getLayout() {
        return R.layout.activity_select_area_code;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mBinding.topBarInclude.title.setText(R.string.area_code);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        // The side bar and initData read the same index array, so the letters shown match the
        // sections built.
        mBinding.sideBar.setIndexItems(getResources().getStringArray(R.array.area_code_index));
        // Has to run before the listener or the adapter use areaCodeBeanList, which is null until
        // then.
        initData();
        linearLayoutManager = new LinearLayoutManager(this);
        mBinding.areaList.setLayoutManager(linearLayoutManager);
        // Smooth-scroll so the first item of the selected index lands at the top
        mBinding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
            // The first bean with a matching index is the section's header (or the first
            // favourite), so the scroll lands on the start of the section; an index with no beans
            // does not scroll.
            for(int i = 0; i < areaCodeBeanList.size(); i ++){
                if(areaCodeBeanList.get(i).getIndex().equals(index)){
                    LinearSmoothScroller linearSmoothScroller =
                            new TopSmoothScroller(HKSelectAreaCodeActivity.this);
                    linearSmoothScroller.setTargetPosition(i);
                    linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                    return;
                }
            }
            }
        });

        SelectAreaCodeAdapter adapter = new SelectAreaCodeAdapter(areaCodeBeanList);
        mBinding.areaList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows have no name and code, so tapping them does nothing.
                if (areaCodeBeanList.get(position).getAreaNameAndCode() == null) {
                    return;
                }
                // The launching intent is reused to carry the result, and the pick goes in the
                // select_area_code extra.
                Intent intent = getIntent();
                intent.putExtra("select_area_code", areaCodeBeanList.get(position).getAreaNameAndCode());
                setResult(203, intent);
                finish();
            }
        });
    }

    /**
     * Builds the list by walking the index array in order. For the index "A" it adds one header
     * bean, then one bean for each string in R.array.A. The empty index maps to the favourite
     * areas, which get no header because an empty index is skipped. Each entry in the index array
     * is expected to be one of the keys put below.
     */
    private void initData() {
        areaCodeBeanList = new ArrayList<AreaCodeBean>();
        Map<String, Object> areaMap = new HashMap<String, Object>();
        String areaIndex[] = getResources().getStringArray(R.array.area_code_index);
        // The empty key holds the favourite areas, which are listed first without a header.
        areaMap.put("", getResources().getStringArray(R.array.favorite_area));
        areaMap.put("A", getResources().getStringArray(R.array.A));
        areaMap.put("B", getResources().getStringArray(R.array.B));
        areaMap.put("C", getResources().getStringArray(R.array.C));
        areaMap.put("D", getResources().getStringArray(R.array.D));
        areaMap.put("E", getResources().getStringArray(R.array.E));
        areaMap.put("F", getResources().getStringArray(R.array.F));
        areaMap.put("G", getResources().getStringArray(R.array.G));
        areaMap.put("H", getResources().getStringArray(R.array.H));
        areaMap.put("J", getResources().getStringArray(R.array.J));
        areaMap.put("K", getResources().getStringArray(R.array.K));
        areaMap.put("L", getResources().getStringArray(R.array.L));
        areaMap.put("M", getResources().getStringArray(R.array.M));
        areaMap.put("N", getResources().getStringArray(R.array.N));
        areaMap.put("P", getResources().getStringArray(R.array.P));
        areaMap.put("Q", getResources().getStringArray(R.array.Q));
        areaMap.put("R", getResources().getStringArray(R.array.R));
        areaMap.put("S", getResources().getStringArray(R.array.S));
        areaMap.put("T", getResources().getStringArray(R.array.T));
        areaMap.put("W", getResources().getStringArray(R.array.W));
        areaMap.put("X", getResources().getStringArray(R.array.X));
        areaMap.put("Y", getResources().getStringArray(R.array.Y));
        areaMap.put("Z", getResources().getStringArray(R.array.Z));
        for(int i = 0; i < areaIndex.length; i ++){
            String index = areaIndex[i];
            if(!TextUtils.isEmpty(index)){
                AreaCodeBean areaCodeBean = new AreaCodeBean();
                areaCodeBean.setIndex(index);
                areaCodeBeanList.add(areaCodeBean);
            }
            // The cast is needed because the map holds Object values; each value put above is a
            // String array.
            String indexArr[] = (String [])areaMap.get(index);
            for(String areaNameAndCode : indexArr){
                AreaCodeBean areaCodeBean = new AreaCodeBean();
                areaCodeBean.setIndex(index);
                areaCodeBean.setAreaNameAndCode(areaNameAndCode);
                areaCodeBeanList.add(areaCodeBean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.topBarInclude.rlTitleBack){
            finish();
        }
    }


    /**
     * Scroller that snaps the target item to the start of the list, instead of the smallest scroll
     * LinearSmoothScroller makes by default, so the picked section begins at the top.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) { super(context); }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}

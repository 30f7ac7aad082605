/*
 * Shows a search entry screen with a remotely fetched hot-keyword list and a saved history of up
 * to five recent keywords. The keyboard search action, a hot-keyword tap and a history tap all end
 * in gotoResultActivity. That method reports the keyword, moves it to the front of the history,
 * saves the history under "search_history_list_key" and opens HKSearchResultActivity. onResume
 * reloads the history from SPUtil, so the field is replaced each time the screen returns. The
 * remove, clear and tap handlers act on whichever list the field holds at that moment.
 */
package cn.com.cynerex.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.HotSearchAdapter;
import cn.com.cynerex.adapter.SearchHistoryAdapter;
import cn.com.cynerex.databinding.ActivitySearchBinding;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HKSearchActivity extends SimpleActivity<ActivitySearchBinding> implements View.OnClickListener {
    /**
     * Filled only by the hot-word request; its adapter is created after a successful response.
     */
    private List<String> hotSearchList = new ArrayList<>();
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Newest keyword first, at most five entries; replaced by the stored copy in onResume.
     */
    private ArrayList<String> searchHistoryList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Starts the asynchronous hot-word request before the history views are set up; the hot
        // list stays empty until a response arrives.
        getHotWords();
        searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList);
        searchHistoryAdapter.setOnRemoveHistoryRecordListener(new SearchHistoryAdapter.OnRemoveHistoryRecordListener() {
            @Override
            public void onItemClick(String historyRecord) {
                // Removes the record, refreshes the adapter and hides the clear-all button once
                // nothing remains, then saves the shorter list so onResume does not restore the
                // record.
                searchHistoryList.remove(historyRecord);
                searchHistoryAdapter.refreshList(searchHistoryList);
                if (searchHistoryList.size() == 0) {
                    mBinding.clearAllHistory.setVisibility(View.GONE);
                }
                SPUtil.saveObject(HKSearchActivity.this, "search_history_list_key", searchHistoryList);
            }
        });
        mBinding.searchHistoryList.setLayoutManager(new LinearLayoutManager(HKSearchActivity.this));
        mBinding.searchHistoryList.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes into the current history field, the same list last passed to
            // refreshList.
            gotoResultActivity(searchHistoryList.get(position));
        });


        mBinding.clearAllHistory.setOnClickListener(HKSearchActivity.this);
        mBinding.rlTitleBack.setOnClickListener(HKSearchActivity.this);

        //搜索
        mBinding.searchKeyWordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = mBinding.searchKeyWordEditText.getText().toString();
                // Empty input is ignored, but whitespace-only text still counts as a keyword
                // because TextUtils.isEmpty checks only length.
                if (!TextUtils.isEmpty(content)) {
                    gotoResultActivity(content);
                }
            }
            // Returning false lets the default editor action handling run as well.
            return false;
        });

        //隐藏键盘
        mBinding.searchKeyWordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Hides the soft keyboard when the field loses focus; gaining focus does nothing
                // here.
                if (!b) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        //隐藏
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

    }

    /**
     * Called from the hot-word success callback; each call builds a new vertical layout manager
     * and adapter over hotSearchList.
     */
    public void initHotView() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.hotSearchList.setLayoutManager(llm);
        hotSearchAdapter = new HotSearchAdapter(hotSearchList);
        mBinding.hotSearchList.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            gotoResultActivity(hotSearchList.get(position));
        });


    }

    /**
     * 跳转结果界面
     *
     * @param content 搜索关键词
     */
    public void gotoResultActivity(String content) {
        // The keyword is sent to NewCIUtils as a JSON object with a single "keywords" field.
        Map map = new HashMap<>();
        map.put("keywords", content);
        NewCIUtils.miniCiReport(this, "search", "search_keyword", new Gson().toJson(map), NewCIUtils.TRACE_ID.traceId);
        // Moves an existing keyword to the front instead of duplicating it: with history [a, b,
        // c], a search for c gives [c, a, b].
        if (searchHistoryList.contains(content)) {
            searchHistoryList.remove(content);
        }
        searchHistoryList.add(0, content);
        // Caps the history at five: [a, b, c, d, e] plus f becomes [f, a, b, c, d, e], and index 5
        // (e) is dropped.
        if (searchHistoryList.size() > 5) {
            searchHistoryList.remove(5);
        }
        // Saved before the result screen opens, so the result screen reads the updated history
        // from the same key.
        SPUtil.saveObject(this, "search_history_list_key", searchHistoryList);
        Intent intent = new Intent(mContext, HKSearchResultActivity.class);
        intent.putExtra("search_key_word", content);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored history on every resume, which picks up keywords the result screen
        // added; null means nothing has been stored yet.
        searchHistoryList = (ArrayList<String>) SPUtil.getObject(this, "search_history_list_key");
        // Clears the input so the previous keyword is not shown on return.
        mBinding.searchKeyWordEditText.setText("");

        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
            mBinding.clearAllHistory.setVisibility(View.GONE);
        } else if (searchHistoryList.size() == 0) {
            mBinding.clearAllHistory.setVisibility(View.GONE);
        } else {
            mBinding.clearAllHistory.setVisibility(View.VISIBLE);
        }
        searchHistoryAdapter.refreshList(searchHistoryList);

    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.clearAllHistory) {
            // 清空历史记录
            searchHistoryList.clear();
            mBinding.clearAllHistory.setVisibility(View.GONE);
            searchHistoryAdapter.notifyDataSetChanged();
            SPUtil.saveObject(this, "search_history_list_key", searchHistoryList);
        } else if (view == mBinding.rlTitleBack) {
            finish();
        }
    }


    //获取热词
    public void getHotWords() {
        // Each success appends to hotSearchList rather than replacing it.
        HttpManager.getInstance().getHotData(new JsonCallback<List<String>>() {
            @Override
            public void onSuccess(Response<List<String>> response) {
                hotSearchList.addAll(response.body());
                initHotView();
            }

            @Override
            public void onError(Response<List<String>> response) {
                super.onError(response);
            }
        });
    }

}

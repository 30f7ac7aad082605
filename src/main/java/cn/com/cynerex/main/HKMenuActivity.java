/*
 * Top-level menu that routes each tile's tap to another screen. Every tile shares one onClick, and
 * the paired views (menuNews and menuNews_n, the about pair, the matrix pair) lead to the same
 * place. Web pages open in HKSimpleWebViewActivity with a title, an address and the share flag.
 * The history page opens its own activity, which takes a different extra key.
 */
package cn.com.cynerex.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityMenuBinding;
import cn.com.cynerex.history.HKHistoryActivity;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.RequestUrl;

/**
 * 首頁菜单：新闻、电子报、集团简介、媒体矩阵、集团活动、报史馆
 */
public class HKMenuActivity extends SimpleActivity<ActivityMenuBinding> implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_menu;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A tile not registered here never reaches onClick, so a new tile needs both a listener
        // and a case below.
        mBinding.menuNews.setOnClickListener(this);
        mBinding.menuNewsN.setOnClickListener(this);
        mBinding.menuNewspaper.setOnClickListener(this);
        mBinding.menuAbout.setOnClickListener(this);
        mBinding.menuAboutN.setOnClickListener(this);
        mBinding.menuMatrix.setOnClickListener(this);
        mBinding.menuMatrixN.setOnClickListener(this);
        mBinding.menuActivity.setOnClickListener(this);
        mBinding.menuHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids with no matching case are ignored.
        switch (v.getId()) {
            case R.id.menuNews:
            case R.id.menuNews_n:
                startActivity(new Intent(mContext, HKTabActivity.class));
                break;
            case R.id.menuNewspaper:
                startActivity(new Intent(mContext, EPaperActivity.class));
                break;
            case R.id.menuAbout:
            case R.id.menuAbout_n:
                openWebPage("集團簡介", RequestUrl.createUrl("/agreement/group-initiative-615.html"));
                break;
            case R.id.menuMatrix:
            case R.id.menuMatrix_n:
                openWebPage("媒體矩陣", RequestUrl.createUrl("/MediaMatrix/MediaMatrix.html"));
                break;
            case R.id.menuActivity:
                // Unlike the other pages, this address does not go through RequestUrl. It uses the
                // cynerex.host system property as its base when that is set, otherwise the fixed
                // default host, and either way a trailing slash is added.
                openWebPage("青年活動", System.getProperty("cynerex.host", "http://youth.news-group.example") + "/");
                break;
            case R.id.menuHistory:
                Intent intent = new Intent(mContext, HKHistoryActivity.class);
                // HKHistoryActivity takes its address under web_slogan_url, not the web_view_url
                // key that openWebPage uses.
                intent.putExtra("web_slogan_url", RequestUrl.createUrl("/whg/index.html"));
                startActivity(intent);
                break;
        }
    }

    private void openWebPage(String title, String url) {
        Intent intent = new Intent(mContext, HKSimpleWebViewActivity.class);
        intent.putExtra("web_view_title", title);
        intent.putExtra("web_view_url", url);
        // Every page opened through this helper offers sharing.
        intent.putExtra("web_view_share", true);
        startActivity(intent);
    }
}

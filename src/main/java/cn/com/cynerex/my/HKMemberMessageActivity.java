/*
 * Lets the member view and edit their profile: the screen is filled from a UserMessageObj passed
 * in the intent, the user edits text fields, a sex radio group and two spinners, and "done" sends
 * the collected values to the server. initEventAndData builds the fixed age list before initData,
 * so that initData can find the stored age group's index; initSpinner then shows that index or a
 * prompt. The vote-category spinner is filled later from a server call. Both spinners write their
 * selection into ageSpinnerIndex and cateSpinnerIndex, which onClick reads to build the request
 * map. On success the activity sets result 205 and closes; the two agreement links open a web
 * view.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityMemberMessageBinding;
import cn.com.cynerex.entity.VoteCategoryBean;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.view.agespinner.AgeSpinner;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员信息页面
 */

public class HKMemberMessageActivity extends SimpleActivity<ActivityMemberMessageBinding> implements View.OnClickListener {
    /**
     * Age-group labels; the same strings are matched against the stored ageGroup and sent back as
     * the submitted value.
     */
    private List<String> spinnerList;
    private List<VoteCategoryBean> cateSpinnerList;
    /**
     * -1 means no age group chosen; onClick refuses to submit while it stays -1.
     */
    private int ageSpinnerIndex = -1;
    /**
     * Stays -1 until the category list loads and a match or selection is made; while -1, onClick
     * sends "0" as voteCategory.
     */
    private int cateSpinnerIndex = -1;
    private UserMessageObj userMessageObj;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.tvOperate.setText(R.string.done);
        mBinding.topBarInclude.title.setText(R.string.member_information);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
        mBinding.refreshBtn.setOnClickListener(this);

        // May be null when the extra is absent; then no fields are prefilled, no category is
        // preselected and no uuid is sent.
        userMessageObj = (UserMessageObj) getIntent().getSerializableExtra("extra_user_message");

        // initData searches spinnerList for the stored age group, so the list must exist first or
        // that loop would hit a null list.
        initAgeList();//先初始年齡列表
        if (userMessageObj != null) initData();//先有用戶信息，後有年齡列表
        // The list is always non-empty after initAgeList, so this runs and replaces the default
        // text initData set with the matched label or the prompt.
        if (spinnerList != null && spinnerList.size() > 0) initSpinner();
        initCateListSpinner();
    }

    /**
     * 创建年龄列表
     */
    private void initAgeList() {
        spinnerList = new ArrayList<>();
        spinnerList.add("<=14");
        spinnerList.add("15-19");
        spinnerList.add("20-24");
        spinnerList.add("25-29");
        spinnerList.add("30-34");
        spinnerList.add("35-39");
        spinnerList.add("40-44");
        spinnerList.add("45-49");
        spinnerList.add("50-54");
        spinnerList.add("55-59");
        spinnerList.add("60-64");
        spinnerList.add("65-69");
        spinnerList.add("70-74");
        spinnerList.add("75-79");
        spinnerList.add("80-84");
        spinnerList.add(">=85");
    }

    private void initData() {
        String lastName = userMessageObj.getLastName();
        if (!TextUtils.isEmpty(lastName)) {
            // lastName fills selfNameEditText and firstName fills familyNameEditText; onClick
            // reads them back with the same pairing, so a round trip keeps each value under its
            // own key.
            mBinding.selfNameEditText.setText(lastName);
        }

        String firstName = userMessageObj.getFirstName();
        if (!TextUtils.isEmpty(firstName)) {
            mBinding.familyNameEditText.setText(firstName);
        }

        String nickname = userMessageObj.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            mBinding.showNameEditText.setText(nickname);
        }

        String email = userMessageObj.getEmail();
        if (!TextUtils.isEmpty(email)) {
            mBinding.emailEditText.setText(email);
        }

        String mobile = userMessageObj.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            mBinding.phoneEditText.setText(mobile);
        }

        String sex = userMessageObj.getSex();
        if (!TextUtils.isEmpty(sex)) {
            // "1" checks male, "0" female, and any other non-empty value checks secret; an empty
            // value leaves the radios as the layout sets them.
            if ("1".equals(sex)) {
                //男
                mBinding.maleRadio.setChecked(true);
            } else if ("0".equals(sex)) {
                //女
                mBinding.femaleRadio.setChecked(true);
            } else {
                //保密
                mBinding.secretRadio.setChecked(true);
            }
        }

        String ageGroup = userMessageObj.getAgeGroup();
        if (!TextUtils.isEmpty(ageGroup)) {
            // Exact string match, e.g. a stored "25-29" gives index 3; a value not in the list
            // leaves the index at -1.
            for (int i = 0; i < spinnerList.size(); i++) {
                if (ageGroup.equals(spinnerList.get(i))) {
                    ageSpinnerIndex = i;
                    break;
                }
            }
            mBinding.ageSpinner.setDefaultTextView(ageGroup);
        } else {
            mBinding.ageSpinner.setDefaultTextView("30-34");
        }
    }

    /**
     * 設置ageSpinner的list
     */
    private void initSpinner() {
        mBinding.ageSpinner.setData(spinnerList);
        mBinding.ageSpinner.setOnItemSelectedListener(new AgeSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                ageSpinnerIndex = position;
            }
        });
        if (ageSpinnerIndex == -1) {
            mBinding.ageSpinner.setDefaultTextView(getResources().getString(R.string.plz_select));
        } else {
            mBinding.ageSpinner.setDefaultTextView(spinnerList.get(ageSpinnerIndex));
        }
    }

    private void initCateListSpinner() {
        HttpManager.getInstance().listVoteCategory(new JsonCallback<LzyResponse<List<VoteCategoryBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<VoteCategoryBean>>> response) {
                // The server list is copied so that selection positions index into a list this
                // activity holds.
                cateSpinnerList = new ArrayList<>(response.body().data);
                String voteCategory = userMessageObj == null ? null : userMessageObj.getVoteCategory();
                for (int i = 0; i < cateSpinnerList.size(); i++) {
                    // Preselection matches on optionId, while the spinner shows optionValue;
                    // categoryNames is built in the same order, so one index fits both lists.
                    if (voteCategory != null && voteCategory.equals(cateSpinnerList.get(i).getOptionId())) {
                        cateSpinnerIndex = i;
                        break;
                    }
                }

                List<String> categoryNames = new ArrayList<>();

                for (VoteCategoryBean bean : cateSpinnerList) {
                    categoryNames.add(bean.getOptionValue());
                }
                mBinding.voteCategorySpinner.setData(categoryNames);

                mBinding.voteCategorySpinner.setOnItemSelectedListener(new AgeSpinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        cateSpinnerIndex = position;
                    }
                });

                /* 設置spinner上的文字 */
                if (cateSpinnerIndex == -1) {
                    //沒有選中項目
                    mBinding.voteCategorySpinner.setDefaultTextView(getResources().getString(R.string.vote_category_no_select));
                } else {
                    //默認選中的項目
                    mBinding.voteCategorySpinner.setDefaultTextView(categoryNames.get(cateSpinnerIndex));
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<VoteCategoryBean>>> response) {
                super.onError(response);
                // Only MyException failures carry a message to show; other errors get only the
                // base callback's handling.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The top-bar done button and refreshBtn run the same submit path.
        if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        } else if (v == mBinding.topBarInclude.rlTitleRight || v == mBinding.refreshBtn) {
            //完成
            Map<String, String> map = new HashMap<>();
            // Empty text fields are left out of the map rather than sent as empty strings.
            String firstName = mBinding.familyNameEditText.getText().toString();
            if (!TextUtils.isEmpty(firstName)) {
                map.put("firstName", firstName);
            }
            String lastName = mBinding.selfNameEditText.getText().toString();
            if (!TextUtils.isEmpty(lastName)) {
                map.put("lastName", lastName);
            }
            String nickname = mBinding.showNameEditText.getText().toString();
            if (!TextUtils.isEmpty(nickname)) {
                map.put("nickname", nickname);
            }
            String mobile = mBinding.phoneEditText.getText().toString();
            if (!TextUtils.isEmpty(mobile)) {
                // An empty mobile is allowed and omitted, but a non-empty one shorter than 7
                // characters stops the submit, e.g. "12345" shows a toast and sends nothing.
                if (mobile.length() < 7) {

                    ToastUtils.showShort(R.string.plz_input_correct_phone_number);
                    return;
                }
                map.put("mobile", mobile);
            }

            // Checks run in order (phone, sex, age); the first failure shows a toast and returns
            // before any request is made.
            String sex;//性別,0女，1男，2保密
            if (mBinding.sexChangeRadioGroup.getCheckedRadioButtonId() == mBinding.femaleRadio.getId()) {
                sex = "0";
            } else if (mBinding.sexChangeRadioGroup.getCheckedRadioButtonId() == mBinding.maleRadio.getId()) {
                sex = "1";
            } else if (mBinding.sexChangeRadioGroup.getCheckedRadioButtonId() == mBinding.secretRadio.getId()) {
                sex = "2";
            } else {
                ToastUtils.showShort(R.string.plz_select_sex);
                return;
            }
            map.put("sex", sex);

            // Reaches -1 only if the stored age group did not match and the user picked nothing.
            if (ageSpinnerIndex == -1) {
                ToastUtils.showShort(R.string.plz_select_age);
                return;
            }
            map.put("ageGroup", spinnerList.get(ageSpinnerIndex));


            // With no category picked or loaded, "0" is sent; otherwise the chosen bean's optionId
            // is sent.
            map.put("voteCategory", cateSpinnerIndex == -1 ?
                    "0" : cateSpinnerList.get(cateSpinnerIndex).getOptionId());

            if (userMessageObj != null) {
                // The uuid is sent only when a profile was passed in.
                map.put("uuid", userMessageObj.getUuid());
            }
            map.put("voteCategory", cateSpinnerIndex == -1 ? "0" : cateSpinnerList.get(cateSpinnerIndex).getOptionId());
            // The progress indicator is closed in both callbacks, so it does not stay up after a
            // failed save.
            showCircleProgress();
            HttpManager.getInstance().putUserMessage(map, new JsonCallback<LzyResponse<JavaBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                    closeCircleProgress();
                    setResult(205);
                    finish();
                }

                @Override
                public void onError(Response<LzyResponse<JavaBean>> response) {
                    super.onError(response);
                    closeCircleProgress();
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException())
                                .getErrorBean().message);
                    }
                }
            });
        } else if (v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy) {
            // Both links open the same web view activity and differ only in the title and path
            // extras, which RequestUrl.createUrl turns into full URLs.
            Intent intent = new Intent(this, HKSimpleWebViewActivity.class);
            if (v == mBinding.agreementServiceRule) {
                //使用条約
                intent.putExtra("web_view_title",
                        getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url",
                        RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            } else {
                //隐私协议
                intent.putExtra("web_view_title",
                        getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url",
                        RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            startActivity(intent);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_member_message;
    }
}

/*
 * Shows a live list of comments for one item, polling the server for new ones about every nine
 * seconds. initEventAndData sets up the list, fetches once and starts a Handler countdown, and
 * each time the countdown reaches zero the Handler fetches again and restarts it. Each fetch asks
 * for comments from the time field up to now, merges the reply into mList without repeating uuids,
 * and moves time forward to the last comment's creation time. onDestroy drops pending Handler
 * messages, which ends the loop.
 */
package cn.com.cynerex.video.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.logger.JLog;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.BarrageAdapter;
import cn.com.cynerex.databinding.FragmentMessageBinding;
import cn.com.cynerex.obj.BarrageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends SimpleFragment<FragmentMessageBinding>{
    List<BarrageObj> mList=new ArrayList<>();
    BarrageAdapter mAdapter;
    /**
     * Start of the next query window. It is empty until the first fetch, which then uses five
     * minutes before now.
     */
    String time="";
    public static MessageFragment newInstance(String  id) {
        MessageFragment fragment=new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEventAndData() {
        initView();
        onRefresh();
        Message msg=new Message();
        msg.what=0;
        // Starts the countdown that RegisterHandler runs, with arg1 as the number of seconds left.
        msg.arg1=9;
        UIHandler.sendMessage(msg);

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        /**
         * 销毁的时候 移除所有待处理的消息
         */
        UIHandler.removeCallbacksAndMessages(null);
    }
    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BarrageAdapter(mList, mContext);
        mBinding.recycleView.setAdapter(mAdapter);
    }
    public void onRefresh() {
        // The id comes from the arguments set by newInstance.
        getMessageList(getArguments().getString("id"));

    }
    private void getMessageList(String id){
        String end = DateUtil.getNow();
        if (TextUtils.isEmpty(time)) {
            time = DateUtil.get5MinutesBefore();
        }
        HttpManager.getInstance().getComments(id, time, end, new JsonCallback<LzyResponse<List<BarrageObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<BarrageObj>>> response) {

                // An empty reply leaves time unchanged, so the next poll asks again from the same
                // start.
                if (response.body().data.size()==0) return;
                if (mList.size()==0) {

                    mList.addAll(response.body().data);
                }else{
                    // The next window starts at the last comment's own time, so that comment can
                    // come back in the next reply. Removing matching uuids first keeps one copy of
                    // it, placed at the end.
                    removeSameData(mList,response.body().data);
                    mList.addAll(response.body().data);
                }
                // The newest comment is last in the list, so its creation time becomes the start
                // of the next window.
                time = DateUtil.convertMSTimeToUTCString(mList.get(mList.size() - 1).getCreated());
                mAdapter.notifyDataSetChanged();
                // Scrolls to the newest comment after each non-empty reply.
                mBinding.recycleView.smoothScrollToPosition(mList.size() - 1);
            }
            @Override
            public void onError(Response<LzyResponse<List<BarrageObj>>> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Created along with the fragment, so the no-argument Handler constructor binds it to the
     * Looper of that thread.
     */
    private final MessageFragment.RegisterHandler UIHandler = new MessageFragment.RegisterHandler(this);
    // 每秒倒数一次，数到0时重新拉取消息
    private static class RegisterHandler extends Handler {
        /**
         * Held weakly so pending messages do not keep a destroyed fragment in memory. If the
         * fragment has been collected, handleMessage returns without sending anything, which ends
         * the loop.
         */
        private final WeakReference<MessageFragment> mActivity;

        public RegisterHandler(MessageFragment activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            MessageFragment fragment = mActivity.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (msg.arg1 == 0) {
                        // Trace from 9: messages carry 9, 8, ... 0, one second apart. At 0 the
                        // fetch runs and a new 9 is sent without delay, so fetches come nine
                        // seconds apart.
                        fragment.getMessageList(fragment.getArguments().getString("id"));
                        Message msg1=new Message();
                        msg1.what=0;
                        msg1.arg1=9;
                        fragment.UIHandler.sendMessage(msg1);
                    } else {
                        Message msg1=new Message();
                        msg1.what=msg.what;
                        msg1.arg1=msg.arg1-1;
                        fragment.UIHandler.sendMessageDelayed(msg1,1000);
                    }
                    break;
            }
        }
    }

    /**
     * The mList parameter shadows the field. For each incoming comment, the first existing entry
     * with the same uuid is removed. This costs incoming size times list size comparisons, and
     * every compared uuid is logged.
     */
    private void  removeSameData(List<BarrageObj> mList,List<BarrageObj> list){
        for (int i = 0; i < list.size(); i++) {
            JLog.e("id1:"+list.get(i).getUuid());
            for (int j = 0; j < mList.size(); j++) {
                JLog.e("data1:"+mList.get(j).getUuid());
                if (list.get(i).getUuid().equals(mList.get(j).getUuid())) {
                    JLog.e("data-id:"+list.get(i).getUuid()+"sss:"+mList.get(j).getUuid());
                    // The break stops after one removal, which also avoids stepping past an
                    // element after the indexes shift.
                    mList.remove(j);
                    break;
                }
            }
        }

    }
}

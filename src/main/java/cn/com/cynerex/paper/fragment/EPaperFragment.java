/*
 * Shows one day's issue of an electronic newspaper chosen by a book id. It fetches the pages for
 * the publish date, then fills a five-column page grid and a child gallery from that one list, and
 * keeps both pointed at one current index. Two header toggles open the page grid and a date panel.
 * Picking a day either opens an older issue as a web page or reloads the pages for that date. The
 * bottom actions act on the current page: save its image, share it, list its stories in a floating
 * panel, or read a QR code from it off the UI thread. itemList and mainData are replaced together
 * on each successful load, and mPos indexes both.
 */
package cn.com.cynerex.paper.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsLetterFloatAdapter;
import cn.com.cynerex.adapter.PagerAdapter;
import cn.com.cynerex.databinding.FragmentEPaperBinding;
import cn.com.cynerex.entity.NewsLetterFloatEntity;
import cn.com.cynerex.lib.utils.ImageUtils;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.ElectronicNewspaperOjb;
import cn.com.cynerex.obj.NewsLetterObj;
import cn.com.cynerex.paper.EPaperShareActivity;
import cn.com.cynerex.paper.NewsletterFloatDetailsActivity;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ui.fragment.GalleryFragment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class EPaperFragment extends SimpleFragment<FragmentEPaperBinding> implements View.OnClickListener, CalendarView.OnCalendarClick {
    /**
     * Image URLs in the same order as itemList, so mPos picks the matching entry; it stays null
     * until the first non-empty load, which the share action checks.
     */
    private ArrayList<String> mainData;
    /**
     * Page-grid toggle state: 1 means the grid is closed and the next header tap opens it, 0 means
     * it is open.
     */
    private int isChecked = 1;
    /**
     * Date-panel toggle state, with the same meaning as isChecked: 1 closed, 0 open.
     */
    private int isSelected = 1;
    /**
     * True while the floating story list is visible; a story-list response that arrives while it
     * is already shown is ignored.
     */
    private boolean isFloatShow = false;
    private GalleryFragment mGalleryFragment;
    private boolean mHaveLoadData = false;
    private PagerAdapter pagerAdapter;
    /**
     * Current issue date as a yyyyMMdd string, produced and parsed with format.
     */
    private String publishDate = "";
    /**
     * Index of the current page in itemList and mainData; the grid, the gallery swipe listener and
     * every bottom action read or move it.
     */
    private int mPos = 0;
    private String bookId = "";
    private String tabName = "";
    /**
     * This same list instance is handed to PagerAdapter, so loads clear and refill it in place
     * instead of assigning a new list; a new list would leave the adapter showing the old one.
     */
    private List<NewsLetterObj> itemList = new ArrayList<>();

    /**
     * Arrow icon passed in by the calendar view when it toggles its date picker, kept so confirm
     * and day clicks can turn it back to the down arrow.
     */
    private ImageView arrowView;
    private Calendar pickerCalendar;
    /**
     * Arguments travel in the Bundle so they survive recreation of the fragment; initEventAndData
     * reads them back under the same keys.
     */
    public static EPaperFragment newInstance(String bookId, String tabName) {
        EPaperFragment fragment = new EPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookId", bookId);
        bundle.putSerializable("tabName", tabName);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_e_paper;
    }

    @Override
    protected void initEventAndData() {
        if (getArguments().getSerializable("bookId") != null) {
            bookId = (String) getArguments().getSerializable("bookId");
        }
        if (getArguments().getSerializable("tabName") != null) {
            tabName = (String) getArguments().getSerializable("tabName");
        }
        // Calendar.MONTH is zero-based, hence the +1; month index 2 and day 5 show as year.3.5.
        Calendar now = Calendar.getInstance();
        publishDate = format.format(now.getTime());
        mBinding.tvData.setText(Calendar.getInstance().get(Calendar.YEAR) + "." + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "." + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        initData();
        setCalendar2();
        getEPaperData();
    }

    @Override
    protected void registerListener() {
        mBinding.suspensionPager.setOnClickListener(this);
        mBinding.suspensionData.setOnClickListener(this);
        mBinding.txtSaveBottom.setOnClickListener(this);
        mBinding.txtListBottom.setOnClickListener(this);
        mBinding.txtShareBottom.setOnClickListener(this);
        mBinding.txtIdentifyQrcode.setOnClickListener(this);
        mBinding.containerFloatView.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!mHaveLoadData && isVisibleToUser) {
            if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(publishDate)) {
                setCalendar2();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (!isInt && !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(publishDate)) {
                isInt = true;
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.suspensionPager) {
            // Opening the page grid marks the date panel closed (isSelected = 1), so the next tap
            // on the date header opens it again instead of closing an already hidden panel.
            isSelected = 1;
            isFloatShow = false;
            clearSelectedData();
            mBinding.containerFloatView.setVisibility(View.GONE);
            mBinding.tvPagerName.setTextColor(getResources().getColor(R.color.app_theme));
            mBinding.ivArrow.setVisibility(View.VISIBLE);
            // With isChecked at 1 the grid was closed, so the else branch opens it and flips the
            // flag to 0; with 0 it closes and goes back to 1.
            if (isChecked == 0) {
                mBinding.ivArrow.setImageResource(R.mipmap.down_arrow);
                mBinding.framePage.setVisibility(View.GONE);
                isChecked = 1;
            } else {
                mBinding.framePage.setVisibility(View.VISIBLE);
                mBinding.ivArrow.setImageResource(R.mipmap.up_arrow);
                isChecked = 0;
            }
        } else if (v == mBinding.suspensionData) {
            // The same toggle for the date panel, resetting the page-grid flag because
            // clearSelectedData has just hidden the grid.
            isChecked = 1;
            isFloatShow = false;
            clearSelectedData();
            mBinding.containerFloatView.setVisibility(View.GONE);
            mBinding.ivArrow2.setVisibility(View.VISIBLE);
            mBinding.tvName.setTextColor(getResources().getColor(R.color.app_theme));
            if (isSelected == 0) {
                mBinding.ivArrow2.setImageResource(R.mipmap.down_arrow);

                mBinding.weekFl.setVisibility(View.GONE);
                isSelected = 1;
            } else {
                mBinding.ivArrow2.setImageResource(R.mipmap.up_arrow);
                mBinding.weekFl.setVisibility(View.VISIBLE);
                isSelected = 0;
            }
        } else if (v == mBinding.containerFloatView) {
            isFloatShow = false;
            mBinding.containerFloatView.setVisibility(View.GONE);
        } else if (v == mBinding.txtListBottom) {
            // Needs a loaded page, because the request is keyed by the current page's uuid.
            if (itemList.size() == 0){
                return;
            }
            ((SimpleActivity) mActivity).showCircleProgress();
            HttpManager.getInstance().getNewsLetterFloatList(bookId, itemList.get(mPos).getUuid(), new JsonCallback<LzyResponse<List<NewsLetterFloatEntity>>>() {

                @Override
                public void onSuccess(Response<LzyResponse<List<NewsLetterFloatEntity>>> response) {
                    ((SimpleActivity) mActivity).closeCircleProgress();
                    // Skips the result if the panel was already showing when the response came
                    // back, so one panel is never rebuilt over itself.
                    if (!isFloatShow) {
                        if (!response.body().data.isEmpty()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            mBinding.recyclerViewFloat.setLayoutManager(linearLayoutManager);
                            NewsLetterFloatAdapter floatAdapter = new NewsLetterFloatAdapter(response.body().data);
                            mBinding.recyclerViewFloat.setAdapter(floatAdapter);
                            // For each story tap, builds a tracking object from the tapped entry,
                            // posts it as JSON, sends the generic view report, sends a second
                            // report for the three book ids that have their own trace id, and then
                            // opens the story details.
                            floatAdapter.setOnItemClickListener((adapter1, view, i) -> {

                                ElectronicNewspaperOjb ojb = new ElectronicNewspaperOjb();
                                ElectronicNewspaperOjb.TrackInfo trackInfo = new ElectronicNewspaperOjb.TrackInfo();
                                ojb.setStoryId(response.body().data.get(i).getUuid());
                                ojb.setEquipmentType("android");
                                ojb.setEventType("epaperBrowse");
                                ojb.setReferLink(response.body().data.get(i).getDetailUrl());
                                ojb.setReportSource("android");

                                trackInfo.setEpaperId(response.body().data.get(i).getUuid());
                                trackInfo.setEpaperTitle(response.body().data.get(i).getTitle());
                                trackInfo.setEpaperLink(response.body().data.get(i).getDetailUrl());
                                // The newspaper id joins the book id and the creation day, giving
                                // bookId_yyyy-MM-dd.
                                trackInfo.setNewspaperId(response.body().data.get(i).getBookId() + "_" + DateUtil.getStringFormatDateTime(new Date(response.body().data.get(i).getCreateTime()), "yyyy-MM-dd"));
                                trackInfo.setPublicId(response.body().data.get(i).getBookId());
                                // Maps known book ids to a display name; three of them also pick a
                                // trace id, and unknown ids fall back to the first name.
                                if ("tkp".equals(response.body().data.get(i).getBookId())) {
                                    trackInfo.setPublicName("晨星日刊");
                                    traceId = NewCIUtils.TRACE_ID.daGongNewsPagerTraceId;
                                } else if ("wwp".equals(response.body().data.get(i).getBookId())) {
                                    trackInfo.setPublicName("東方時刊");
                                    traceId = NewCIUtils.TRACE_ID.wenHuiNewsPaperTraceId;
                                } else if ("hker".equals(response.body().data.get(i).getBookId())) {
                                    trackInfo.setPublicName("南灣週刊");
                                    traceId = NewCIUtils.TRACE_ID.hongKongZaiTraceId;
                                } else if ("tkp-os".equals(response.body().data.get(i).getBookId())) {
                                    trackInfo.setPublicName("晨星日刊海外版");
                                } else if ("wwp-os".equals(response.body().data.get(i).getBookId())) {
                                    trackInfo.setPublicName("東方時刊海外版");
                                } else {
                                    trackInfo.setPublicName("晨星日刊");
                                }
                                String publicDate = "";
                                long date = response.body().data.get(i).getCreateTime();
                                // Concatenating with the empty string turns the creation time, a
                                // millisecond count, into its decimal text.
                                trackInfo.setPublicDate(publicDate + date);
                                ojb.setTrackInfo(trackInfo);
                                Gson gson = new Gson();
                                String dataJson = gson.toJson(ojb);
                                HttpManager.getInstance().getAdvertisingBuriedPoint(dataJson);
                                NewCIUtils.miniCiReportItem("",ojb.getTrackInfo().getEpaperTitle(),ojb.getReferLink(), "story", ojb.getStoryId(), NewCIUtils.TRACE_ID.elctricPaperTraceId);
                                // 阅读数据上报
                                NewCIUtils.miniCiReport(getContext(), "view", ojb.getStoryId(), "{}", NewCIUtils.TRACE_ID.elctricPaperTraceId);
                                String traceIdString = "";
                                if ("tkp".equals(response.body().data.get(i).getBookId())) {
                                    traceIdString = NewCIUtils.TRACE_ID.daGongNewsPagerTraceId;
                                } else if ("wwp".equals(response.body().data.get(i).getBookId())) {
                                    traceIdString = NewCIUtils.TRACE_ID.wenHuiNewsPaperTraceId;
                                } else if ("hker".equals(response.body().data.get(i).getBookId())) {
                                    traceIdString = NewCIUtils.TRACE_ID.hongKongZaiTraceId;
                                }
                                if (!TextUtils.isEmpty(traceIdString)){
                                    NewCIUtils.miniCiReport(mContext,"view",ojb.getStoryId(),"{}",traceIdString);
                                }
                                Intent intent = new Intent(mContext, NewsletterFloatDetailsActivity.class);
                                intent.putExtra("id", response.body().data.get(i).getUuid());
                                // The title passed on is the tab name followed by the full section
                                // name of the current page.
                                intent.putExtra("name", tabName + itemList.get(mPos).getSectionName());
                                startActivity(intent);
                            });
                            mBinding.containerFloatView.setVisibility(View.VISIBLE);
                            isFloatShow = true;
                        } else {
                            CustomToast.INSTANCE.showToast("暫無可查看的新聞列表");
                        }

                    }
                }

                @Override
                public void onError(Response<LzyResponse<List<NewsLetterFloatEntity>>> response) {
                    super.onError(response);
                    ((SimpleActivity) mActivity).closeCircleProgress();
                    // Only MyException carries a server message to show; other errors just close
                    // the progress indicator.
                    if (response.getException() instanceof MyException) {
                        MyException e = (MyException) response.getException();
                        CustomToast.INSTANCE.showToast(e.getErrorBean().message);
                    }

                }
            });
        } else if (v == mBinding.txtSaveBottom) {
            if (itemList.size() == 0){
                return;
            }
            String urlPath = "";
            // Prefers the fast image path and falls back to the thumbnail; the same rule builds
            // mainData in getEPaperData.
            if (TextUtils.isEmpty(itemList.get(mPos).getImgFastPath())) {
                urlPath = itemList.get(mPos).getThumPath();
            } else {
                urlPath = itemList.get(mPos).getImgFastPath();
            }
            if (TextUtils.isEmpty(urlPath)) {
                CustomToast.INSTANCE.showToast("圖片不存在");
                return;
            }
            Glide.with(getActivity()).asBitmap().load(urlPath).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    String brand = Build.BRAND;
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String name = formatter.format(new Date()).concat(".JPEG");
                    String finalName;
                    if (brand.equals("xiaomi")) {
                        finalName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/IMG_" + name;
                    } else {
                        if (brand.equalsIgnoreCase("Huawei")) {
                            finalName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/IMG_" + name;
                        } else {
                            finalName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/IMG_" + name;
                        }
                    }
                    ImageUtils.savaBitmapToDCIM(getActivity(), finalName, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (v == mBinding.txtShareBottom) {
            // Also needs mainData, since the shared image is looked up by mPos in that parallel
            // list.
            if (itemList.size() == 0 || mainData == null) {
                return;
            }
            Intent intent = new Intent(getContext(), EPaperShareActivity.class);
            intent.putExtra("image", mainData.get(mPos));
            intent.putExtra("publishDate", publishDate);
            intent.putExtra("NewsLetterObj", itemList.get(mPos));
            intent.putExtra("bookId",itemList.get(mPos).getBookId());
            startActivity(intent);
        } else if (v == mBinding.txtIdentifyQrcode) {
            if (itemList.size() == 0) {
                return;
            }
            String imgUrl = "";
            if (TextUtils.isEmpty(itemList.get(mPos).getImgFastPath())) {
                imgUrl = itemList.get(mPos).getThumPath();
            } else {
                imgUrl = itemList.get(mPos).getImgFastPath();
            }
            // Copied into a final local so the background lambda can capture it.
            final String qrUrl = imgUrl;
            // The decode runs off the UI thread because getBitmapQRResult downloads the image and
            // blocks until decoding ends. The result is handed back to the UI thread with
            // runOnUiThread.
            new Thread(() -> {
                Result result = getBitmapQRResult(qrUrl);
                mActivity.runOnUiThread(() -> {
                    // The fragment may have been detached while the download ran, and then it must
                    // not start an activity or show a toast.
                    if (!isAdded()) {
                        return;
                    }
                    if (result != null) {
                        JLog.e("二维码结果", result.toString());
                        Intent intent = new Intent();
                        // The decoded text is opened as a page in HKSloganActivity.
                        intent.putExtra("web_slogan_url", result.toString());
                        Log.e("zt","EPaperFragment");
                        intent.setClass(mContext, HKSloganActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        CustomToast.INSTANCE.showToast("未識別二維碼");
                    }
                });
            }).start();
        } else if(v==mBinding.tvConfirm) {
            // Closes the date picker and tells the calendar view it is hidden, keeping its own
            // picker state in step with the container.
            mBinding.datePickerContainer.setVisibility(View.GONE);
            mBinding.calendarView.setDatePickerShow(false);
            if(null!=arrowView) {
                arrowView.setBackgroundResource(R.mipmap.down_arrow);
            }
        }
    }

    /**
     * Shared by every instance and written from the decode thread; cleared before each decode.
     */
    private static Result result;

    // Decodes on a background thread and returns its result once it has finished
    public static synchronized Result getBitmapQRResult(final String urlPath) {
        // Cleared first so a failed decode returns null and not the previous call's code.
        result = null;
        Thread decoder = new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urlPath);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the bytes are not an image; that case leaves
                    // result null.
                    Bitmap mBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    if (mBitmap == null) {
                        return;
                    }
                    Hashtable<DecodeHintType, String> hashtable = new Hashtable<>();
                    // Hints that the QR payload text should be read as UTF-8.
                    hashtable.put(DecodeHintType.CHARACTER_SET, "utf-8");
                    int width = mBitmap.getWidth();
                    int height = mBitmap.getHeight();
                    // Holds one packed ARGB int per pixel; a 1000x1500 page needs 1,500,000 ints,
                    // about 6 MB, for this copy.
                    int[] pixels = new int[width * height];
                    mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    // HybridBinarizer turns the luminance into black and white, then QRCodeReader
                    // searches that image for one QR code.
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    QRCodeReader reader = new QRCodeReader();
                    result = reader.decode(binaryBitmap, hashtable);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (ChecksumException e) {
                    e.printStackTrace();
                } catch (FormatException e) {
                    e.printStackTrace();
                }
            }
        });
        decoder.start();
        try {
            decoder.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }

    private String traceId;


    /**
     * Closes both header panels and greys both headers; each toggle branch in onClick then opens
     * or highlights only its own side.
     */
    private void clearSelectedData() {
        mBinding.weekFl.setVisibility(View.GONE);
        mBinding.tvName.setTextColor(getResources().getColor(R.color.black));
        mBinding.ivArrow2.setVisibility(View.INVISIBLE);
        mBinding.framePage.setVisibility(View.GONE);
        mBinding.tvPagerName.setTextColor(getResources().getColor(R.color.black));
        mBinding.ivArrow.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        // Five columns of page thumbnails, backed by the shared itemList.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
        mBinding.recycleView.setLayoutManager(gridLayoutManager);
        pagerAdapter = new PagerAdapter(itemList, mContext);
        mBinding.recycleView.setAdapter(pagerAdapter);
        // The lambda's mPos parameter shadows the field, so this.mPos is the old index. Only the
        // old item is unchecked, then the new one is checked. itemList is only filled by
        // getEPaperData, which creates the gallery in the same step, so mGalleryFragment is set by
        // the time an item can be tapped.
        pagerAdapter.setOnItemClickListener((adapter, view, mPos) -> {
            if (this.mPos != mPos) {
                for (int j = 0; j < itemList.size(); j++) {
                    itemList.get(this.mPos).setCheck(false);
                }
                this.mPos = mPos;
                itemList.get(this.mPos).setCheck(true);
                pagerAdapter.notifyDataSetChanged();
                // Spaces are removed, then the name is cut before the first half-width colon, else
                // before the first full-width one; "A1: News" becomes "A1".
                String itemName = itemList.get(this.mPos).getSectionName().replace(" ", "");
                if (itemName.indexOf(spit_half) != -1) {
                    mBinding.tvPager.setText(itemName.substring(0, itemName.indexOf(spit_half)));
                } else if (itemName.indexOf(spit) != -1) {
                    mBinding.tvPager.setText(itemName.substring(0, itemName.indexOf(spit)));
                } else {
                    mBinding.tvPager.setText(itemName);
                }
                mGalleryFragment.setCurrIndex(this.mPos);

            }
            // Runs the page-grid toggle, which closes the open grid after a pick and restores the
            // date-panel flag.
            onClick(mBinding.suspensionPager);
        });
        // A tap on the date panel's own area acts like its header and closes it.
        mBinding.weekFl.setOnClickListener(view -> {
            onClick(mBinding.suspensionData);
        });
        // The calendar covers the last 120 months (ten years) up to now; both ends carry the
        // current time of day.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.MONTH, -120);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.MONTH, 0);

        mBinding.calendarView.setMinimumDate(minDate);
        mBinding.calendarView.setMaximumDate(maxDate);
        mBinding.calendarView.setOnCalendarClick(this);
        // A picked day closes the picker, syncs the spinner picker and the header text, and stores
        // the day in publishDate as yyyyMMdd.
        mBinding.calendarView.setOnDayClickListener(day->{
            mBinding.datePickerContainer.setVisibility(View.GONE);
            if(null!=arrowView) {
                arrowView.setBackgroundResource(R.mipmap.down_arrow);
            }
            mBinding.calendarView.setDatePickerShow(false);
            Calendar cal = day.getCalendar();
            mBinding.datePicker.updateDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
            mBinding.tvData.setText(cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DAY_OF_MONTH));
            publishDate = format.format(cal.getTime());
            if(!TextUtils.isEmpty(publishDate)) {
                // Older issues are only available as web pages
                if ("wwp".equals(bookId) && Integer.valueOf(publishDate) <= 20200611 && publishDate.length() == 8) {
                    // The base host comes from a system property, with a default. The yyyyMMdd
                    // date is split into /yyyy/MM/dd/pdf1.htm path segments.
                    String wwpUrl = System.getProperty("cynerex.host", "http://pdf.epaper.example") + "/" + publishDate.substring(0, 4) + "/" + publishDate.substring(4, 6) + "/" + publishDate.substring(6) + "/pdf1.htm";
                    Intent intent = new Intent(mContext, HKSimpleWebViewActivity.class);
                    intent.putExtra("web_view_title", tabName);
                    intent.putExtra("web_view_url", wwpUrl);
                    startActivity(intent);
                    // Closes the date panel after leaving for the web page.
                    onClick(mBinding.suspensionData);
                }else {
                    // Queries the single day picked, with the same start and end date. The issue
                    // is reloaded only when the returned list is empty; a non-empty list or an
                    // error shows the no-data toast.
                    HttpManager.getInstance().getListDateWithoutRecord(bookId, publishDate, publishDate, new JsonCallback<LzyResponse<List<String>>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<List<String>>> response) {
                            List<String> mDataList = new ArrayList<>();
                            mDataList.clear();
                            mDataList.addAll(response.body().data);
                            if (mDataList.size() == 0) {
                                mHaveLoadData = true;
                                getEPaperData();
                            } else {
                                Toast.makeText(mContext, "暫無數據", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<List<String>>> response) {
                            super.onError(response);
                            Toast.makeText(mContext, "暫無數據", Toast.LENGTH_LONG).show();
                        }
                    });
                    onClick(mBinding.suspensionData);
                }
            }

        });
        hideDay(mBinding.datePicker);
        mBinding.datePicker.setMaxDate(maxDate.getTimeInMillis());
        // The picker's minimum is one day past the calendar's. Dates built by Calendar.Builder
        // fall at midnight, and a midnight on the calendar's first day would be earlier than its
        // minimum, which keeps the current time of day.
        mBinding.datePicker.setMinDate(minDate.getTimeInMillis()+24*60*60*1000);
        mBinding.datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Day-of-month spinner changes feed the calendar view; a date it rejects as out of
                // range surfaces as a RuntimeException.
                pickerCalendar =  new Calendar.Builder().setDate(year, monthOfYear, dayOfMonth).build();
                try {
                    mBinding.calendarView.setDate(pickerCalendar);
                } catch (OutOfDateRangeException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }


    /**
     * Hides the day spinner so the picker shows only year and month. On API 21 and later the
     * system id "day" is looked up and its view hidden if both exist. Older versions reach the
     * private field by reflection. Any exception is printed and ignored, leaving the day spinner
     * visible.
     */
    private void hideDay(DatePicker mDatePicker) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (daySpinnerId != 0) {
                    View daySpinner = mDatePicker.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            } else {
                Field[] datePickerFields = mDatePicker.getClass().getDeclaredFields();
                for (Field datePickerField : datePickerFields) {
                    if ("mDaySpinner".equals(datePickerField.getName())
                            || "mDayPicker".equals(datePickerField.getName())) {
                        datePickerField.setAccessible(true);
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(mDatePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> calendarList = new ArrayList<>();
    private List<Calendar> disabledDays;
    boolean isInt = false;
    /**
     * The single formatter for publishDate in yyyyMMdd form, used both to produce and to parse it
     * on the UI thread.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Half-width and full-width colon, both used to cut a section name down to its label.
     */
    String spit_half = ":";
    String spit = "：";

    private List<Calendar> getDisabledDays() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.MONTH, -120);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.MONTH, 0);
        disabledDays = new ArrayList<>();
        for (Calendar c : DateUtils.getDatesRange(minDate, maxDate)) {
            boolean isOk = false;
            Calendar temp = Calendar.getInstance();
            for (String time : calendarList) {
                try {
                    temp.setTime(formatter.parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (c.get(Calendar.DAY_OF_YEAR) == temp.get(Calendar.DAY_OF_YEAR) && c.get(Calendar.YEAR) == temp.get(Calendar.YEAR)) {
                    isOk = true;
                }
            }
            if (!isOk)
                disabledDays.add(c);

        }
        return disabledDays;
    }

    /**
     * Loads the pages for bookId and publishDate. On success it refills itemList in place, moves
     * the selection to the first page, and rebuilds the image URL list in the same order. The
     * first load creates the gallery; later loads reset it to page 0. notifyDataSetChanged runs
     * even for an empty result, so the grid empties too.
     */
    private void getEPaperData() {
        HttpManager.getInstance().getNewsLetterItem(bookId, publishDate, new JsonCallback<LzyResponse<List<NewsLetterObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<NewsLetterObj>>> response) {
                itemList.clear();
                itemList.addAll(response.body().data);
                // The index goes back to 0 because the new list may be shorter than the old one,
                // and the bottom actions index both lists with mPos.
                mPos = 0;
                if (itemList.size() > 0) {
                    itemList.get(mPos).setCheck(true);
                    String itemName = itemList.get(mPos).getSectionName().replace(" ", "");
                    if (itemName.indexOf(spit_half) != -1) {
                        mBinding.tvPager.setText(itemName.substring(0, itemName.indexOf(spit_half)));
                    } else if (itemName.indexOf(spit) != -1) {
                        mBinding.tvPager.setText(itemName.substring(0, itemName.indexOf(spit)));
                    } else {
                        mBinding.tvPager.setText(itemName);
                    }
                    ArrayList<String> mData = new ArrayList<>();
                    for (NewsLetterObj obj : itemList) {
                        if (TextUtils.isEmpty(obj.getImgFastPath())) {
                            mData.add(obj.getThumPath());
                        } else {
                            mData.add(obj.getImgFastPath());
                        }
                    }
                    if (mGalleryFragment == null) {
                        showGalleryView(mData);
                    } else {
                        mGalleryFragment.resetData(mData, 0);
                    }
                    mainData = mData;

                }
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<List<NewsLetterObj>>> response) {
                super.onError(response);
                CustomToast.INSTANCE.showToast("暫無電子報信息");
            }
        });
    }

    /**
     * Adds the gallery to the R.id.content container as a child fragment on the first call, then
     * attaches the swipe listener.
     */
    private void showGalleryView(ArrayList<String> mData) {
        if (mGalleryFragment == null) {
            mGalleryFragment = GalleryFragment.newInstance(mData, mPos);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.content, mGalleryFragment, GalleryFragment.class.getName());
            mGalleryFragment.setmBackgroundColor(Color.WHITE);
            transaction.commit();
        }
        mGalleryFragment.setOnAlbumEventListener(new GalleryFragment.OnAlbumEventListener() {

            @Override
            public void onClick() {

            }

            @Override
            public void onLongClick() {

            }

            @Override
            public void onStartPull() {

            }

            @Override
            public void onPullCancel() {

            }

            @Override
            public void onPullFinished() {

            }

            @Override
            public void onPageChanged(int page) {
                if (mPos != page && page < itemList.size()) {
                    for (int j = 0; j < itemList.size(); j++) {
                        itemList.get(mPos).setCheck(false);
                    }
                    mPos = page;
                    itemList.get(mPos).setCheck(true);
                    pagerAdapter.notifyDataSetChanged();
                    String itemName = itemList.get(mPos).getSectionName().replace(" ", "");
                    if (itemName.indexOf(spit_half) != -1) {
                        mBinding.tvPager.setText(itemName.substring(0, itemName.indexOf(spit_half)));
                    } else if (itemName.indexOf(spit) != -1) {
                        mBinding.tvPager.setText(itemName.substring(0, itemName.indexOf(spit)));
                    } else {
                        mBinding.tvPager.setText(itemName);
                    }
                }
            }
        });
    }

    private void getCalendars() {
        HttpManager.getInstance().getNewsCalendars(bookId, publishDate, new JsonCallback<LzyResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<String>>> response) {
                calendarList.clear();
                calendarList.addAll(response.body().data);
                disabledDays = getDisabledDays();
                if (calendarList.size() > 0) {
                    mHaveLoadData = true;
                    publishDate = calendarList.get(calendarList.size() - 1);
                    getEPaperData();
                    setCalendarView();
                } else {
                    CustomToast.INSTANCE.showToast("暫無電子報信息");
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<String>>> response) {
                super.onError(response);
                CustomToast.INSTANCE.showToast("暫無電子報信息");
            }
        });
    }

    /**
     * Parses publishDate, moves the calendar to that day and month, and updates the header text. A
     * parse failure or an out-of-range date is printed and leaves the view unchanged.
     */
    private void setCalendarView() {
        Calendar cal = java.util.Calendar.getInstance();
        try {
            cal.setTime(format.parse(publishDate));
            mBinding.calendarView.setDate(cal);
            mBinding.calendarView.showCurrentMonthPage();
            mBinding.tvData.setText(cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets mHaveLoadData first so setUserVisibleHint does not run this again.
     */
    private void setCalendar2() {
        mHaveLoadData = true;
        setCalendarView();
    }

    private boolean isDatePickerShow = false;

    @Override
    public void onCalendarClick(boolean showDatePicker, ImageView view) {
        arrowView = view;
        isDatePickerShow = showDatePicker;
        if (isDatePickerShow) {
            mBinding.datePickerContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.datePickerContainer.setVisibility(View.GONE);
        }
    }
}

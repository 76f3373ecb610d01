/*
 * Drives the door-opening screen: on view creation it requests the user's info, then fills the
 * title and a horizontal, center-snapping key list from the response. Tapping a key in that list
 * or in the bottom grid dialog requests the door's media; the media callback plays it, starts
 * location and raises mIsRequestOpen, so the next LocationEvent both refreshes the weather and
 * sends an open record with address, user and time. Weather returns through responseWeather, which
 * posts a WeatherEvent that this fragment, registered on EventBus from onCreateView to
 * onDestroyView, turns into the weather header.
 */
package com.cytarel.dengdengproperty.main.opendoor.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.utils.DensityUtils;
import cn.itsite.abase.utils.ToastUtils;
import cn.itsite.adialog.ADialogListener;
import cn.itsite.adialog.BaseViewHolder;
import cn.itsite.adialog.dialog.BaseDialog;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.event.LocationEvent;
import com.cytarel.dengdengproperty.event.RefreshLoginEvent;
import com.cytarel.dengdengproperty.event.RefreshUserInfoEvent;
import com.cytarel.dengdengproperty.event.WeatherEvent;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaParams;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.opendoor.contract.OpenDoorContract;
import com.cytarel.dengdengproperty.main.opendoor.model.InsertOpenParams;
import com.cytarel.dengdengproperty.main.opendoor.model.WeatherBean;
import com.cytarel.dengdengproperty.main.opendoor.model.WeatherParams;
import com.cytarel.dengdengproperty.main.opendoor.presenter.OpenDoorPresenter;
import com.cytarel.dengdengproperty.main.setting.view.ChangeGardenFragment;
import com.cytarel.dengdengproperty.utils.MediaUtils;
import com.cytarel.dengdengproperty.utils.WeatherHelper;
import com.cytarel.dengdengproperty.view.CenterSnapHelper;
import com.cytarel.dengdengproperty.view.ScaleLayoutManager;
import com.shizhefei.view.largeimage.LargeImageView;

import java.util.Calendar;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开门
 */
public class OpenDoorFragment extends BaseFragment<OpenDoorContract.Presenter> implements OpenDoorContract.View {
    private static final String TAG = OpenDoorFragment.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.iv_weather)
    ImageView mIvWeather;
    @BindView(R.id.rl_weather)
    ConstraintLayout mRlWeather;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_picture)
    LargeImageView mIvPicture;
    @BindView(R.id.fl_bottom)
    FrameLayout mFlBottom;
    Unbinder unbinder;

    /**
     * Rebuilt on each refresh to carry the function name for the user-info request.
     */
    BaseParams mBaseParams;
    WeatherParams mWeatherParams = new WeatherParams();
    /**
     * Shared by both tap handlers, which overwrite lockNo before each media request; a
     * RefreshLoginEvent replaces it with a fresh instance.
     */
    MediaParams mMediaParams = new MediaParams();
    KeysRVAdapter mAdapter;
    /**
     * Set from the tapped door's name and passed to MediaUtils.playMedia as its title.
     */
    private String mVoiceDialogTitle;
    /**
     * True between a media response and the next LocationEvent; while true, that event sends an
     * open record and then clears it.
     */
    private boolean mIsRequestOpen = false;
    /**
     * Door name of the last tap, copied into the open record when location arrives.
     */
    private String mOpenDoorName;

    public static OpenDoorFragment newInstance() {
        return new OpenDoorFragment();
    }

    @NonNull
    @Override
    protected OpenDoorContract.Presenter createPresenter() {
        return new OpenDoorPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opendoor, container, false);
        // Views must be bound before onViewCreated, since initData and the event handlers use the
        // bound fields; registering here is paired with unregistering in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        // initData must run before initListener, which attaches a listener to the adapter initData
        // creates; in the other order mAdapter would still be null.
        initData();
        initListener();

    }

    private void initData() {
        ALog.e(TAG, "firstData initData!");

        ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL);
        scaleLayoutManager.setMinScale(0.5f);
        scaleLayoutManager.setInfinite(true);

        mIvPicture.setImage(R.mipmap.ic_guide);

        mRecyclerView.setLayoutManager(scaleLayoutManager);
        mAdapter = new KeysRVAdapter();
        mRecyclerView.setAdapter(mAdapter);

        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        // The list starts empty; keys arrive only through responseUserInfo after this request.
        refresh();
    }


    private void refresh() {//getUserByUserId
        mBaseParams = new BaseParams();
        // The presenter answers this request through responseUserInfo.
        mBaseParams.fun = "wx_getUserByUserId";
        mPresenter.requestUserInfo(mBaseParams);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeatherEvent event) {
        // Only the first entry of lives is shown; a null entry hides the weather header instead.
        WeatherBean.LivesBean livesBean = event.weather.getLives().get(0);
        if (livesBean != null) {
            mRlWeather.setVisibility(View.VISIBLE);
            Glide.with(_mActivity).load(WeatherHelper.getWeather2Image(livesBean.getWeather())).into(mIvWeather);
            mTvWeather.setText(livesBean.getWeather());
            // The raw value is followed by a degree sign, so 23 becomes 23°.
            mTvTemperature.setText(livesBean.getTemperature() + "°");
        } else {
            mRlWeather.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshLoginEvent event) {
        // Resetting the media params drops the last lockNo before the user info is requested
        // again.
        mMediaParams = new MediaParams();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        // Every location fix refreshes the weather, keyed by the fix's area code, whether or not
        // an open is pending.
        mWeatherParams.city = event.location.getAdCode();
        mPresenter.requestWeather(mWeatherParams);
        // Only a fix that follows a media response records an open; the flag is cleared afterwards
        // so later fixes do not send it again.
        if (mIsRequestOpen) {
            InsertOpenParams params = new InsertOpenParams();
            AMapLocation aMapLocation = event.location;

            InsertOpenParams.OpenData openData = new InsertOpenParams.OpenData();
            params.openData = openData;
            openData.address_area = aMapLocation.getDistrict();
            openData.address_city = aMapLocation.getCity();
            openData.address_country = aMapLocation.getCountry();
            openData.address_latitude = String.valueOf(aMapLocation.getLatitude());
            openData.address_longitude = String.valueOf(aMapLocation.getLongitude());
            openData.address_name = aMapLocation.getAddress();
            openData.address_province = aMapLocation.getProvince();
            openData.address_street = aMapLocation.getStreet();
            openData.address_doorid = aMapLocation.getStreetNum();

            // Uses the user info held by UserHelper, which responseUserInfo sets from the same
            // response that filled the key list.
            CurrentUserInfoBean userInfo = UserHelper.getInstance().userInfo;
            openData.RealName = userInfo.getUserName();
            openData.OwnerName = userInfo.getOwnerName();
            openData.userTel = userInfo.getUserTel();
            openData.group_name = userInfo.getGroupName();
            openData.userId = userInfo.getUserId();

            openData.opendoor_name = mOpenDoorName;

            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from zero, hence the +1; no field is zero-padded, so month
            // index 2 prints as 3 and the time 09:05:07 prints as 9:5:7.
            openData.buttontime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
            // Button, send and open times all share this one timestamp.
            openData.sendtime = openData.buttontime;
            openData.opentime = openData.buttontime;
            mPresenter.requestInsertOpen(params);

            mIsRequestOpen = false;
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Loading stays visible until responseMediaPath dismisses it.
                showLoading();
                CurrentUserInfoBean.UserKeysBean item = mAdapter.getItem(position);
                // getLockNo must be a decimal integer string; anything else makes Integer.valueOf
                // throw NumberFormatException.
                mMediaParams.lockNo = Integer.valueOf(item.getLockNo());
                mVoiceDialogTitle = item.getDoor_name();
                mOpenDoorName = item.getDoor_name();
                mPresenter.requestMedia(mMediaParams);
            }
        });
    }

    /**
     * 门禁
     */
    private void showAllGardenDialog() {
        // Opens a bottom sheet listing the keys in a four-column grid; tapping one follows the
        // same media-request path as the main list.
        new BaseDialog(_mActivity)
                .setLayoutId(R.layout.dialog_recyclerview)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.SlideAnimation)
                .setConvertListener(new ADialogListener.OnDialogConvertListener() {
                    @Override
                    public void convert(BaseViewHolder holder, Dialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
                        GardenGridRVAdapter adapter = new GardenGridRVAdapter();
                        recyclerView.setAdapter(adapter);
                        CurrentUserInfoBean currentUserInfoBean = UserHelper.getInstance().userInfo;
                        // The grid copies the main adapter's data, not the user info's keys, so it
                        // shows whatever the last responseUserInfo put into mAdapter.
                        if (currentUserInfoBean != null && currentUserInfoBean.getUserKeys() != null) {
                            adapter.setNewData(mAdapter.getData());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                                showLoading();
                                // Takes the item from the dialog's adapter; the dialog stays open
                                // after a tap, and only the cancel view dismisses it.
                                CurrentUserInfoBean.UserKeysBean item = adapter.getItem(position);
                                mMediaParams.lockNo = Integer.valueOf(item.getLockNo());
                                mVoiceDialogTitle = item.getDoor_name();
                                mOpenDoorName = item.getDoor_name();
                                mPresenter.requestMedia(mMediaParams);
                            }
                        });
                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views and unregistering stops further event delivery, so no
        // handler reaches the released views afterwards.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        MediaUtils.stopMedia();
    }

    @OnClick({R.id.iv_all_door, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_door:
                showAllGardenDialog();
                break;
            case R.id.iv_share:
                // The share button only shows a notice that the feature is still in development.
                ToastUtils.showToast(_mActivity, "此功能正在开发中");
                break;
        }
    }

    @Override
    public void responseWeather(WeatherBean bean) {
        // The response is posted rather than applied, so it reaches this fragment's WeatherEvent
        // handler and any other subscriber on the main thread.
        EventBus.getDefault().post(new WeatherEvent(bean));
    }

    @Override
    public void responseMediaPath(String mediaPath, boolean isLocal) {
        dismissLoading();

        // Plays the door's media titled with the tapped door name, then starts location; the open
        // record waits for the next LocationEvent.
        MediaUtils.playMedia(_mActivity, mediaPath, isLocal, mVoiceDialogTitle);

        //开始定位：定位到地点后插入开门记录
        App app = (App) _mActivity.getApplication();
        app.startLocation();

        // The flag is raised after startLocation is called, so onEvent(LocationEvent) sends the
        // record on the next fix it handles while the flag is set.
        mIsRequestOpen = true;
    }

    @Override
    public void responsePureMedia(MediaBean pureBean) {
    }

    @Override
    public void responseUserInfo(final CurrentUserInfoBean bean) {
        // Stored globally so the open record and the grid dialog can read it later.
        UserHelper.getInstance().userInfo = bean;
        mTvTitle.setText(bean.getGroupName());

        mAdapter.setNewData(bean.getUserKeys());

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvPicture.getLayoutParams();
        // With at least one key, the bottom panel shows and the picture gets a 130 dp bottom
        // margin so the panel does not cover it; with null or no keys the panel is hidden and the
        // margin removed.
        if (bean.getUserKeys() != null && bean.getUserKeys().size() != 0) {
            mFlBottom.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(_mActivity, 130));
        } else {
            mFlBottom.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // Tells other subscribers the user info changed, after UserHelper already holds the new
        // bean.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
    }


    /**
     * _mActivity must be a SupportActivity, or this cast throws ClassCastException.
     */
    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        ((SupportActivity) _mActivity).start(ChangeGardenFragment.newInstance());
    }
}

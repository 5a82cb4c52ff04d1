/*
 * Collects the settings for publishing an audio item before recording: language, top-level and sub
 * category, age range, target babies, background music and, for anchor users, the channel or
 * podcast module. Each choice is written straight into a static PublishRequest that onCreate
 * creates, getPublishRequest exposes and finish clears. initData writes the defaults, then starts
 * asynchronous calls for the default baby, the user's anchor status and the background music list,
 * each of which updates views when it returns. Category dialogs load their items from the server
 * by the current show type. The next button checks both categories before opening the recording
 * screen with the chosen music path.
 */
package com.cyvatia.c2.publish.audio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.audio.engine.AudioEngine;
import com.audio.engine.TaskExecutor;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.activity.ChooseBabyActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.CategoryBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.request.PublishRequest;
import com.cyvatia.c2._comm.entity.result.CategoryResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.FileStorage;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommBottomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *发布音频
 */
public class AudioPublishPrepareActivity extends BaseActivity {

    // 语言
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radio_ch)
    RadioButton radioCh;
    @Bind(R.id.radio_en)
    RadioButton radioEn;
    //类型
    @Bind(R.id.tv_name)
    TextView tvType;   //一级标题
    @Bind(R.id.tv_sub_type)
    TextView tvSubType; //二级标题

    //年龄
    @Bind(R.id.tv_age_type)
    TextView tvAgeType;

    // 音乐风格
    @Bind(R.id.tv_style)
    TextView tvStyle;
    /**
     * Built in initAudio on the thread that runs onCreate, so handleMessage runs there and may
     * touch views. The background task posts to it after starting playback.
     */
    private Handler handler;

    @Bind(R.id.bg_Layout)
    LinearLayout bgLayout;

    /**
     * Starting age until the default baby's age arrives. It is mapped to a range index by
     * Constant.getAgeGroupIndex, and the request stores that index plus one.
     */
    private int age = 5;    //默认年龄
    /**
     * "1" selects the channel module and "2" the podcast module (see the tv_module dialog). It is
     * sent with every category request, so changing it makes the cached lists stale.
     */
    private String broadcastShowType = "2"; //默认播客分类

    // 宝贝
    @Bind(R.id.layout_baby)
    LinearLayout layoutBaby;

    // 选择模块
    @Bind(R.id.tv_module)
    TextView tvModule;
    // Anchor角色的人才能再次选择  频道or播客
    @Bind(R.id.layout_choose_module)
    LinearLayout layoutChooseModule;
    // 积分
    @Bind(R.id.seekbar_score)
    AppCompatSeekBar seekbarScore;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.layout_score)
    LinearLayout layoutScore;


    /**
     * Static so that other classes can reach the request through getPublishRequest after this
     * screen opens the next one. onCreate replaces it and finish sets it to null.
     */
    private static PublishRequest publishRequest;

    /**
     * Top-level categories for the current show type, cached after the first load and reset to
     * null when the module changes, so the next open fetches them again.
     */
    private List<CategoryBean> parentCategoryList;
    /**
     * Sub categories from the latest fetch. Item clicks index into it, so it must be the list the
     * open dialog was built from.
     */
    private List<CategoryBean> subCategoryList;

    /**
     * File path of the chosen background track. It stays empty if no tile is tapped and is passed
     * as it is to the recording screen.
     */
    private String musicFileUrl =""; // 选择的音乐url
    /**
     * Babies the item is published for. It is filled by the default-baby request, replaced on each
     * AnchorListEvent, and joined into babyIds when next is pressed.
     */
    private List<UserAnchorBean> selectUserList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_audio_pepare);
        ButterKnife.bind(this);
        // Registered before initData starts any request, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initTitle(R.drawable.btn_back, "发布音频", getString(R.string.cancel));
        // A new request for each creation, made before initData because every setter there writes
        // into it.
        publishRequest = new PublishRequest();
        initData();
    }


    @Override
    protected void initData() {
        // The listener is attached only further down, so checking this button does not fire it;
        // languageType is therefore set directly just below.
        radioCh.setChecked(true); // 默认中文
        publishRequest.setShowType(broadcastShowType);
        publishRequest.setFormatType("1");
        publishRequest.setLanguageType("1"); //1中文2英文默认中文
        // The label and the stored type come from the same range index. For example, index 0 gives
        // the label ageRangeOptions[0] and the ageType "1".
        publishRequest.setAgeType(String.valueOf(Constant.getAgeGroupIndex(age) + 1));
        tvAgeType.setText(Constant.ageRangeOptions[Constant.getAgeGroupIndex(age)]);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.radio_ch) {
                    publishRequest.setLanguageType("1");
                } else if (checkedId == R.id.radio_en) {
                    publishRequest.setLanguageType("2");
                }
            }
        });

        // 初始化音乐播放列表
        initAudio();
        // 初始化默认宝贝
        ClientApi.getBaby(new ResultExtraActionAdapter.ErrorFinishAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                // Only the first baby flagged as default is taken, and the loop stops there. If no
                // baby is flagged, the selection and the age stay as they were. The baby's age
                // must be an integer string for parseInt, and it overrides whatever age range was
                // set before the response arrived.
                for (int position = 0; position < response.getData().getList().size(); position++) {
                    UserAnchorBean bean = response.getData().getList().get(position);
                    if (bean.isDefault()) {
                        selectUserList.add(bean);
                        if (bean.getAge() != null) {
                            age = Integer.parseInt(bean.getAge());
                            publishRequest.setAgeType(String.valueOf(Constant.getAgeGroupIndex(age) + 1));
                            tvAgeType.setText(Constant.ageRangeOptions[Constant.getAgeGroupIndex(age)]);
                        }
                        showUsers(true);
                        break;
                    }
                }
            }
        });

        ClientApi.getUserInfo(new ResultExtraActionAdapter.ErrorFinishAdapter<UserInfoResult>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoResult> response) {
                // 是否是播客
                if (response.getData().getUser().isAnchor()) {
                    // Only anchors see the module chooser. Its label starts at 播客 to match the
                    // default broadcastShowType "2", while other users keep "2" with no way to
                    // change it.
                    layoutChooseModule.setVisibility(View.VISIBLE);
                    tvModule.setText("播客");
                } else {
                    layoutChooseModule.setVisibility(View.GONE);
                }
            }
        });

        seekbarScore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the label; progress set from code leaves tvScore
                // unchanged.
                if (fromUser) {
                    tvScore.setText(progress + "积分");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Scales the view to 1 + scaleDelta and back over 500 ms; a negative value such as -0.1 shrinks it
     * to 0.9 then restores it.
     */
    private void scaleAnim(View view, float scaleDelta) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 1.0F + scaleDelta, 1.0F});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, scaleDelta + 1.0F, 1.0F});
        set.play(animator1).with(animator2);
        set.start();
    }


    /**
     * Never returns null. While no request is held, each call returns a new PublishRequest that is
     * not stored, so any writes to it are lost.
     */
    public static PublishRequest getPublishRequest() {
        if (publishRequest == null) {
            return new PublishRequest();
        } else {
            return publishRequest;
        }
    }

    /**
     * The engine is initialised on the calling thread, and play runs on the TaskExecutor thread.
     * Its message then brings prepare and the music list load back through the handler. handler is
     * assigned before the task is submitted because the runnable reads that field.
     */
    private void initAudio() {
        AudioEngine.init(AppConfig.getApp());
        final AudioEngine audioEngine = AudioEngine.getInstance();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                audioEngine.prepare();
                MusicBgTools.loadMusicList(new DataChangedListener() {
                    @Override
                    public void onChanged(Object obj) {
                        // The listener receives a plain Object, which is cast here to the list of
                        // MusicBean.
                        addBgItems((List<MusicBgTools.MusicBean>) obj);
                    }

                    public void addBgItems(List<MusicBgTools.MusicBean> musicList) {
                        // One inflated TextView is appended to bgLayout per track, showing the
                        // track name over its image. Nothing is removed first, so every load adds
                        // tiles to those already there.
                        for (int i = 0; i < musicList.size(); i++) {
                            final MusicBgTools.MusicBean bean = musicList.get(i);
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_audio_bg, null);
                            tv.setText(bean.getName());
                            tv.setBackgroundResource(bean.getImageResId());
                            bgLayout.addView(tv);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Shrinks the tapped tile and pulses the style label while
                                    // recording the track's name and file path.
                                    scaleAnim(v, -0.1f);
                                    tvStyle.setText(bean.getName());
                                    musicFileUrl = bean.getFilePath();
                                    scaleAnim(tvStyle, 0.1f);
                                }
                            });
                        }

                    }
                }, true);
            }
        };
        Runnable runnable = new Runnable() {
            public void run() {
                audioEngine.play(FileStorage.appRoot);
                handler.sendEmptyMessage(0);
            }
        };


        TaskExecutor.getInstance().execute(runnable);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventModels.AnchorListEvent event) {
        // The selection is cleared and rebuilt from the event, skipping any entry equal to one
        // already added. An empty event leaves layoutBaby with no rows.
        List<UserAnchorBean> anchors = event.getAnchors();
        selectUserList.clear();
        for (int i = 0; i < anchors.size(); i++) {
            UserAnchorBean bean = anchors.get(i);
            if (!selectUserList.contains(bean)) {
                selectUserList.add(bean);
            }
        }
        if (selectUserList.size() > 0) {
            showUsers(true);
        } else {
            showUsers(false);
        }
    }

    private void showUsers(boolean hasHeader) {
        // Rows are rebuilt from selectUserList each time. Each row is right-aligned and holds the
        // baby's name and a delete icon.
        layoutBaby.removeAllViews();
        // 宝贝列表显示
        int padding = getResources().getDimensionPixelOffset(R.dimen.comm_size_s);
        for (int i = 0; i < selectUserList.size(); i++) {
            UserAnchorBean bean = selectUserList.get(i);
            LinearLayout linearLayout = new LinearLayout(this );
            // The right padding is doubled. For example, if comm_size_s is 8 px, the padding is 8,
            // 8, 16, 8.
            linearLayout.setPadding(padding, padding, padding*2, padding);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            TextView babyName = new TextView(this);
            babyName.setText(bean.getNickName()+"   ");

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.icon_del_baby);

            linearLayout.addView(babyName);
            linearLayout.addView(imageView);

            // The tag holds this row's position in selectUserList, and the delete click reads it
            // back as the index to remove.
            imageView.setTag(i);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    selectUserList.remove(index);
                    // 重建列表，使剩余条目的下标与列表一致
                    showUsers(!selectUserList.isEmpty());
                }
            });

            layoutBaby.addView(linearLayout);
        }
    }

    @OnClick({R.id.tv_name, R.id.tv_sub_type, R.id.iv_add_baby, R.id.tv_age_type, R.id.btn_next, R.id.tv_module, R.id.layout_right})
    @Override
    public void onClick(View v) {
        // All seven ids from the annotation arrive here and are told apart by getId.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_age_type:  //选择年龄
                final CommBottomDialog ageDialog = new CommBottomDialog(this);
                ageDialog.init(Constant.ageRangeOptions);
                ageDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List mData, int position) {
                        ageDialog.dismiss();
                        tvAgeType.setText(Constant.ageRangeOptions[position]);
                        publishRequest.setAgeType(String.valueOf(position + 1));
                    }
                });

                ageDialog.show();
                break;
            case R.id.btn_next: //下一步
                // The first missing value shows a toast and stops, so next does nothing until both
                // a type and a sub type are chosen.
                if (StringUtils.isEmpty(getPublishRequest().getParentType())) {
                    ToastUtils.showToast("请选择类型");
                    return;
                }
                if (StringUtils.isEmpty(getPublishRequest().getSubType())) {
                    ToastUtils.showToast("请选择栏目");
                    return;
                }

                // showType is written again from broadcastShowType because the module may have
                // changed since initData.
                publishRequest.setShowType(broadcastShowType);
                publishRequest.setBabyIds(StringUtils.join(selectUserList, ","));

                // Only the music path travels in the Intent; every other setting stays in the
                // static request.
                Intent intent = new Intent(this,AudioRecordActivity.class);
                intent.putExtra("musicFileUrl", musicFileUrl);
                startActivity(intent);
                break;
            case R.id.tv_name: //选择类型
                showTypeDialog("");
                break;
            case R.id.tv_sub_type:  //选择子类型
                // A sub type list needs the chosen parent's id, so this dialog is refused until a
                // parent type is set.
                if (StringUtils.isEmpty(publishRequest.getParentType())) {
                    ToastUtils.showToast("请先选择类别");
                } else {
                    showTypeDialog(publishRequest.getParentTypeId());
                }
                break;
            case R.id.layout_right: //关闭页面
                finish();
                break;
            case R.id.tv_module: //选择模块 Anchor独有
                final CommBottomDialog moduleDialog = new CommBottomDialog(this);
                moduleDialog.init(new String[]{"频道", "播客"});
                moduleDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List mData, int position) {
                        moduleDialog.dismiss();
                        // Position 0 means channel ("1"), and any other position means podcast
                        // ("2").
                        if (position == 0) {
                            broadcastShowType = "1";
                            tvModule.setText("频道");
                        } else {
                            broadcastShowType = "2";
                            tvModule.setText("播客");
                        }
                        // Categories depend on the show type, so the cached lists and both chosen
                        // types are cleared and must be picked again.
                        parentCategoryList = null;
                        subCategoryList = null;
                        publishRequest.setParentType("");
                        publishRequest.setSubType("");
                        tvType.setText("");
                        tvSubType.setText("");
                    }
                });
                moduleDialog.show();

                break;
            case R.id.iv_add_baby: //显示宝贝列表
                Intent baby = new Intent(this, ChooseBabyActivity.class);
                // The current selection is passed along as a Serializable; this screen replaces it
                // when an AnchorListEvent arrives.
                baby.putExtra("CommBeanList",(Serializable) selectUserList);
                startActivity(baby);
                break;
        }
    }

    /**
     * The latest category dialog. Each open replaces it, and item clicks dismiss whichever dialog
     * the field holds at the time.
     */
    CommBottomDialog typeDialog;

    /**
     * An empty parentId means top-level types, which are cached in parentCategoryList after the first
     * load; sub types are fetched again on every open because they depend on the chosen parent.
     */
    private void showTypeDialog(String parentId) {
        if (StringUtils.isEmpty(parentId)) {
            if (parentCategoryList == null) {
                // The progress shown here is closed in onFinish of the same callback.
                showProgress();
                ClientApi.getCategoryList(broadcastShowType, parentId, new ResultExtraActionAdapter.ErrorFinishAdapter<CategoryResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CategoryResult> response) {
                        parentCategoryList = response.getData().getList();
                        typeDialog = new CommBottomDialog(AudioPublishPrepareActivity.this);
                        typeDialog.init(response.getData().getList());
                        typeDialog.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, List mData, int position) {
                                typeDialog.dismiss();
                                // The click index is used on parentCategoryList, which holds the same
                                // list the dialog was built from.
                                tvType.setText(parentCategoryList.get(position).getName());
                                publishRequest.setParentType(parentCategoryList.get(position).getCode());
                                publishRequest.setParentTypeId(parentCategoryList.get(position).getId());
                                // Choosing a new parent clears the sub type, so a sub type from
                                // another parent can't remain.
                                publishRequest.setSubType("");
                                tvSubType.setText("");
                            }
                        });
                        typeDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgress();
                    }
                });
            } else {
                // The cached path builds the same dialog and click handling as after the first
                // load, but without a request.
                typeDialog = new CommBottomDialog(AudioPublishPrepareActivity.this);
                typeDialog.init(parentCategoryList);
                typeDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List mData, int position) {
                        typeDialog.dismiss();
                        tvType.setText(parentCategoryList.get(position).getName());

                        publishRequest.setParentType(parentCategoryList.get(position).getCode());

                        publishRequest.setParentTypeId(parentCategoryList.get(position).getId());
                        publishRequest.setSubType("");
                        tvSubType.setText("");
                    }
                });
                typeDialog.show();
            }
        } else {
            showProgress();
            ClientApi.getCategoryList(broadcastShowType, parentId, new ResultExtraActionAdapter.ErrorFinishAdapter<CategoryResult>() {
                @Override
                public void onSuccess(BaseResponse<CategoryResult> response) {
                    // Sub types are not cached. Each parent has its own list, and it is fetched
                    // and replaced on every open.
                    subCategoryList = response.getData().getList();
                    typeDialog = new CommBottomDialog(AudioPublishPrepareActivity.this);
                    typeDialog.init(response.getData().getList());
                    typeDialog.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List mData, int position) {
                            typeDialog.dismiss();
                            tvSubType.setText(subCategoryList.get(position).getName());
                            publishRequest.setSubType(subCategoryList.get(position).getCode());
                        }
                    });
                    typeDialog.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgress();
                }
            });
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Dropping the request here means that any getPublishRequest call after this screen closes
        // gets an empty request, not these choices.
        publishRequest = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of AnchorListEvent to this instance.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Builds and submits a post from a form of pictures, cos source, city, tags, title, content and an
 * access mode; the post is either new or an edit of an existing one. loadData reads the launch
 * extras, sets up listeners and asks the presenter for system tags. In edit mode getTagSuccess
 * then requests the post, and setUpdateData fills the form by matching tags against the labels map
 * that the tag step filled, so tags must arrive first. The access field is shared by the public
 * switch, setStatus and checkParams. Submitting runs checkParams, which returns null after a toast
 * on the first invalid field; a new post uploads its pictures before releaseDynamic, while an edit
 * goes straight to updateDynamic.
 */
package com.ralrora.cospa.activity.release;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.TagBean;
import com.ralrora.cospa.mvp.contract.ReleaseDynamicContract;
import com.ralrora.cospa.mvp.model.ReleaseDynamicModel;
import com.ralrora.cospa.mvp.presenter.ReleaseDynamicPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.CameraUtil;
import com.ralrora.cospa.utils.helper.UploadHelper;
import com.ralrora.cospa.utils.helper.UploadProgressListener;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.photopicker.MediaPicker;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import snqu.autolabellibrary.AutoLabelUI;
import snqu.autolabellibrary.Label;

/**
 * 描述：发布动态
 * 包含：发布 和 更新
 */
public class ReleaseDynamicActivity extends BaseActivity<ReleaseDynamicPresenter, ReleaseDynamicModel> implements ReleaseDynamicContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    /**
     * Created on the first showDialog and reused for every later message; hiddenDialog checks it
     * for null.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.release_dynamic_title)
    TextView releaseDynamicTitle;

    @BindView(R.id.media_picker)
    MediaPicker mediaPicker;

    //发布类型：新建 或 更新
    public static final int NEW_DYNAMIC = 1;
    /**
     * releaseType holds one of these; most branches test for NEW_DYNAMIC and treat anything else
     * as an edit, while checkParams tests UPDATE_DYNAMIC explicitly.
     */
    public static final int UPDATE_DYNAMIC = 2;
    //用户需要修改 或者 更新时的ID
    private String dynamicId;

    @BindView(R.id.release_dynamic_icon)
    ImageView releaseDynamicIcon;
    @BindView(R.id.release_dynamic_editTitle)
    EditText releaseDynamicEditTitle;//出处及角色
    @BindView(R.id.release_dynamic_editAddress)
    TextView releaseDynamicEditAddress;//拍摄地点
    @BindView(R.id.release_dynamic_iv_more)
    ImageView releaseDynamicIvMore;//打开更多
    @BindView(R.id.checkMoreLayout)
    RelativeLayout checkMoreLayout;

    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;//更多布局
    @BindView(R.id.release_more_editTitle)
    EditText releaseMoreEditTitle;//标题
    @BindView(R.id.release_more_editContent)
    EditText releaseMoreEditContent;//内容
    @BindView(R.id.release_more_editLabel)
    EditText releaseMoreEditLabel;//自定义标签

    @BindView(R.id.release_more_resultAutoLabelLayout)
    AutoLabelUI releaseMoreResultAutoLabelLayout;//已选中的Label
    @BindView(R.id.release_more_systemAutoLabelLayout)
    AutoLabelUI releaseMoreSystemAutoLabelLayout;//系统分配的label

    @BindView(R.id.release_dynamic_publicSwitch)
    Switch releaseDynamicPublicSwitch;//是否公开
    @BindView(R.id.conditionLayout)
    View conditionLayout;
    @BindView(R.id.release_dynamic_textAttention)
    TypeTextView releaseDynamicTextAttention;//粉丝可见
    @BindView(R.id.release_dynamic_textQuestion)
    TypeTextView releaseDynamicTextQuestion;//做题可见
    @BindView(R.id.release_dynamic_textFeed)
    TypeTextView releaseDynamicTextFeed;//投喂可见
    @BindView(R.id.release_dynamic_textContent)
    EditText releaseDynamicTextContent;

    @BindView(R.id.release_dynamic_permissionSwitch)
    Switch releaseDynamicPermissionSwitch;

    @BindView(R.id.cos_name_layout)
    View cosNameLayout;//类型大于3时 隐藏cos 名称 布局

    /**
     * Set from the "releaseTye" extra in loadData; picks the publish or update path and whether
     * checkParams sends empty values.
     */
    private int releaseType = NEW_DYNAMIC;//默认添加 1 更新 2
    /**
     * Below 4 the cos source field is shown and required; above 3 it is hidden and skipped. Sent
     * as "type".
     */
    private int type;//动态的类型
    /**
     * Changed only by setStatus and the public switch listener; checkParams reads it to choose
     * which condition fields to check and send.
     */
    private int access = 2;//0公开 1粉丝可见 2答题 3投喂解锁

    @BindView(R.id.editAnswerQuestion)
    EditText editAnswerQuestion;
    @BindView(R.id.editAnswer)
    EditText editAnswer;//答案
    @BindView(R.id.editFeedPrice)
    EditText editFeedPrice; //最小投喂额度
    @BindView(R.id.editFeedContent)
    EditText editFeedContent;//解锁后内容
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.release_dynamic_operate)
    TypeTextView releaseOperate;


    /**
     * Maps system tag id to tag name. It is rebuilt in getTagSuccess and used to tell system
     * labels from custom ones on removal and to find a tag's id by name in setUpdateData.
     */
    private HashMap<String, String> labels = new HashMap<String, String>(0);


    /**
     * iconRes is a drawable resource id. It is loaded only when non-zero.
     */
    public static void startThis(Context mContext, int releaseTye, int type, int iconRes, String title, String dynamicId) {
        // The icon id travels under "imageUrl" and the release type under "releaseTye"; loadData
        // reads the same keys, so both sides must change together.
        Intent mIntent = new Intent(mContext, ReleaseDynamicActivity.class);
        mIntent.putExtra("releaseTye", releaseTye);
        mIntent.putExtra("type", type);
        mIntent.putExtra("imageUrl", iconRes);
        mIntent.putExtra("title", title);
        mIntent.putExtra("dynamicId", dynamicId);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "");
        Intent mIntent = getIntent();
        // Missing extras fall back to a new post of type 1; a missing dynamicId stays null, which
        // matters only in edit mode.
        releaseType = mIntent.getIntExtra("releaseTye", NEW_DYNAMIC);
        type = mIntent.getIntExtra("type", 1);
        dynamicId = mIntent.getStringExtra("dynamicId");
        int iconRes = mIntent.getIntExtra("imageUrl", 0);
        String title = mIntent.getStringExtra("title");
        releaseDynamicTitle.setText(title);
        if (iconRes != 0) {
            QAQGlide.load(this, releaseDynamicIcon, iconRes);
        }
        // initView runs first so its listeners and mode setup exist before the tag result adds
        // labels or starts the detail request.
        initView();
        mPresenter.getTag();
        // Registered here and unregistered in onDestroy.
        RxBus.get().register(this);
    }

    private void initView() {
        mediaPicker.setActivity(this);
        // Tapping a system label moves it to the selected row through addLabel, subject to the
        // three-label limit.
        releaseMoreSystemAutoLabelLayout.setOnLabelClickListener(label -> {
            addLabel(label, false);
        });
        // A removed label returns to the system row only when its tag is a known system id; labels
        // tagged "custom" are just dropped.
        releaseMoreResultAutoLabelLayout.setOnRemoveLabelListener((label, index) -> {
            if (labels.containsKey(label.getTag().toString())) {
                releaseMoreSystemAutoLabelLayout.addLabel(label.getText(), label.getTag().toString());
            }
            releaseMoreResultAutoLabelLayout.removeLabel(label.getText());
        });


        // Turning public on hides the conditions and sets access to 0. Turning it off restores the
        // last non-public mode through setStatus, or answer-to-view (2) if access was 0, so the
        // buttons and panel match.
        releaseDynamicPublicSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                conditionLayout.setVisibility(View.GONE);
                access = 0;
            } else {
                conditionLayout.setVisibility(View.VISIBLE);
                if (access == 0) {
                    setStatus(2);
                } else {
                    setStatus(access);
                }

            }
        });
        // Mirrors the type < 4 check in checkParams, so the source field is hidden exactly when it
        // is not required.
        if (type > 3) {
            cosNameLayout.setVisibility(View.GONE);
        } else {
            cosNameLayout.setVisibility(View.VISIBLE);
        }
        // New posts start in answer-to-view mode. Edits keep a loading dialog up until
        // setUpdateData ends, lock the source field and make the answer optional.
        if (releaseType == NEW_DYNAMIC) {
            setStatus(2);
        } else {
            showDialog("正在加载");
            releaseDynamicEditTitle.setEnabled(false);
            editAnswer.setHint("若修改答案请重新输入");
            releaseOperate.setText("确认更新");

        }
        // Defaults to the current user's city, or "全国" when there is no user or the city is empty;
        // in edit mode setUpdateData overwrites it.
        if (QaqApplication.currentUser() != null && !TextUtils.isEmpty(QaqApplication.currentUser().getCity())) {
            releaseDynamicEditAddress.setText(QaqApplication.currentUser().getCity());
        } else {
            releaseDynamicEditAddress.setText("全国");
        }

    }

    /**
     * 该方法用于在需要更新时 数据的填充
     */
    private void setUpdateData(DynamicDetailsBean dynamicDetailsBean) {
        // A null bean leaves the form as it is but still reaches the hiddenDialog call at the end.
        if (dynamicDetailsBean != null) {
            releaseDynamicEditTitle.setText(dynamicDetailsBean.getCosName());
            if (dynamicDetailsBean.getImage() != null && dynamicDetailsBean.getImage().size() > 0) {
                mediaPicker.setSelectedPickerList(dynamicDetailsBean.getImage());
            }
            releaseDynamicEditAddress.setText(dynamicDetailsBean.getCity());
            checkMoreLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.VISIBLE);
            if (dynamicDetailsBean.getTag() != null && dynamicDetailsBean.getTag().size() > 0) {
                String oneTag = dynamicDetailsBean.getTag().get(0);
                //把类型标签去掉
                if (oneTag.equals("正片") || oneTag.equals("场拍") || oneTag.equals("预告") || oneTag.equals("日常") || oneTag.equals("教程")) {
                    // Only the first tag is tested, so a type name in a later position stays as an
                    // ordinary tag. For example, ["场拍", "A"] becomes ["A"].
                    dynamicDetailsBean.getTag().remove(0);
                }
                for (String tagKey : dynamicDetailsBean.getTag()) {
                    String key = null;
                    boolean find = false;
                    // Linear search by name through the system tags; the first entry whose name
                    // matches supplies the id.
                    Iterator i = labels.entrySet().iterator();
                    while (i.hasNext()) {
                        Map.Entry<String, String> entry = (Map.Entry<String, String>) i.next();
                        if (entry.getValue().equals(tagKey)) {
                            find = true;
                            key = entry.getKey();
                            // A matched tag is taken out of the system row so it cannot be picked
                            // twice.
                            releaseMoreSystemAutoLabelLayout.removeLabel(key);
                            break;
                        }
                    }
                    // Matches keep their system id as the label tag; anything else is tagged
                    // "custom", so checkParams sends it in custom_tag.
                    if (find) {
                        releaseMoreResultAutoLabelLayout.addLabel(tagKey, key);
                    } else {
                        releaseMoreResultAutoLabelLayout.addLabel(tagKey, "custom");
                    }


                }
            }
            releaseMoreEditTitle.setText(dynamicDetailsBean.getTitle());
            releaseMoreEditContent.setText(dynamicDetailsBean.getContent());
            // Origin access 0 turns the public switch on, and its listener then sets access to 0
            // and hides the conditions. Otherwise the mode comes from getAccess, while the fields
            // to fill are chosen by getOriginAccess.
            if (dynamicDetailsBean.getOriginAccess() == 0) {
                releaseDynamicPublicSwitch.setChecked(true);
            } else {
                setStatus(dynamicDetailsBean.getAccess());
                switch (dynamicDetailsBean.getOriginAccess()) {
                    case 1:
                        releaseDynamicTextContent.setText(dynamicDetailsBean.getFollowContent());
                        break;
                    case 2:
                        editAnswerQuestion.setText(dynamicDetailsBean.getAccessQuestion());
                        editAnswer.setText(dynamicDetailsBean.getAccessAnswer());
                        break;
                    case 3:
                        editFeedPrice.setText(dynamicDetailsBean.getAccessTip());
                        editFeedContent.setText(dynamicDetailsBean.getFollowContent());
                        break;
                }
            }
        }
        // Closes the dialog opened by initView in edit mode.
        hiddenDialog();
    }

    @OnClick({R.id.error_refresh, R.id.release_dynamic_textFeed, R.id.release_dynamic_textAttention, R.id.release_dynamic_textQuestion, R.id.release_more_textAdd, R.id.release_dynamic_editAddress, R.id.release_dynamic_iv_more, R.id.release_dynamic_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_more_textAdd:
                //添加自定义标签
                addLabel(null, true);
                break;
            case R.id.release_dynamic_editAddress:
                //选择城市
                CityActivity.startThis(this);
                break;
            case R.id.release_dynamic_iv_more:
                checkMoreLayout.setVisibility(View.GONE);
                moreLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.release_dynamic_operate:
                //这里需要对信息进行校验
                ArrayMap<String, Object> params = checkParams();
                // A null map means checkParams already showed a toast for the first invalid field,
                // so nothing is sent.
                if (params != null) {
                    if (releaseType == NEW_DYNAMIC) {
                        // Picked pictures go through the upload step here before releaseDynamic
                        // is called, whatever the picker did last.
                        List<String> paths = mediaPicker.getPickerList();
                        // With no pictures, the post is released at once without an "image"
                        // parameter.
                        if (!paths.isEmpty()) {
                            UploadHelper helper = new UploadHelper();
                            helper.uploadList(com.ralrora.cospa.config.Config.BASE_URL + "upload.json", paths, new UploadProgressListener() {

                                @Override
                                public void uploadStart() {
                                    Log.e("ReleaseDynamic", "========== 开始上传 ==========");
                                    showDialog("正在上传图片");
                                }

                                @Override
                                public void uploadComplete(List<String> p) {

                                    Log.e("ReleaseDynamic", "========== complete ==========" + p);
                                    // Joins the returned strings with commas and cuts the last
                                    // one: ["a", "b"] gives "a,b," and then "a,b".
                                    StringBuilder builder = new StringBuilder();
                                    for (String temp : p) {
                                        builder.append(temp);
                                        builder.append(",");
                                    }
                                    String imageList = builder.substring(0, builder.length() - 1);
                                    params.put("image", imageList);
                                    // The dialog is closed before releaseDynamic; releaseSuccess
                                    // and showErrorMessage call hiddenDialog again, which does
                                    // nothing once it is closed.
                                    hiddenDialog();
                                    mPresenter.releaseDynamic(params);

                                }

                                @Override
                                public void uploadError(String error) {
                                    // On failure the dialog closes and the error is only logged;
                                    // the post is not released and no toast appears.
                                    hiddenDialog();
                                    Log.e("ReleaseDynamic", "========== error ==========" + error);

                                }
                            });
                        } else {
                            mPresenter.releaseDynamic(params);
                        }
                    } else {
                        // Edits go straight to updateDynamic; this path adds no "image" parameter.
                        mPresenter.updateDynamic(params);
                    }
                }
                break;
            case R.id.release_dynamic_textQuestion:
                //答题可见
                setStatus(2);
                break;
            case R.id.release_dynamic_textAttention:
                //粉丝可见
                setStatus(1);
                break;
            case R.id.release_dynamic_textFeed:
                //投喂可见
                setStatus(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results come back under request 666 with the chosen paths; an empty list is
        // ignored.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            List<String> temp = new ArrayList<>(Matisse.obtainPathResult(data));
            if (temp.size() <= 0) {
                return;
            }
            //该类型需要裁剪
            if (mediaPicker.getMediaPickerType() == 3) {
                //先对它裁剪
                File f = new File(temp.get(0));
                // Only the first path is cropped; if that file is missing, handling stops with no
                // change.
                if (!f.exists()) {
                    return;
                }
                int mWidth = DisplayUtil.getScreenWidth(this);
                // The crop box is the full screen width by three fifths of the screen height; on a
                // 1080 x 1920 screen that is 1080 x 1152.
                int mHeight = DisplayUtil.getScreenHeight(this) * 3 / 5;

                CameraUtil.beginMaxCrop(this, f, mWidth, mHeight, mWidth, mHeight);
            } else {
                // Other picker types add every returned path as a picture.
                mediaPicker.addPickerBean(temp);
            }

        }
        // The crop screen's result under 6709 carries the cropped File in "output", which becomes
        // the cover.
        if (requestCode == 6709 && resultCode == RESULT_OK) {
            File outputFile = (File) data.getSerializableExtra("output");
            mediaPicker.addCoverPicker(outputFile.getAbsolutePath());

        }
        // The city screen uses 10003 as both request and result code, with the chosen name in
        // "city".
        if (requestCode == 10003 && resultCode == 10003) {
            String city = data.getStringExtra("city");
            releaseDynamicEditAddress.setText(city);
        }
    }

    /**
     * 对数据进行校验
     **/
    private ArrayMap<String, Object> checkParams() {
        //点击更新需要对参数进行校验
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // Checks run in order and stop at the first failure with a toast: source name for types
        // below 4, cover, access fields, then the picture count for non-public posts.
        if (type < 4) {
            String cosMaterial = releaseDynamicEditTitle.getText().toString();
            if (TextUtils.isEmpty(cosMaterial)) {
                ToastShow("请添加COS出处及角色");
                return null;
            }
            params.put("coser_name", cosMaterial);
        }
        // The cover is checked before the other fields are read, so a post without a cover never
        // reaches the tag or access checks.
        if (!mediaPicker.isCoverSelected()) {
            ToastShow("请选择封面");
            return null;
        }
        //开始校验其他参数
        String title = releaseMoreEditTitle.getText().toString();
        String releaseContent = releaseMoreEditContent.getText().toString();


        // Selected labels are split by their tag: "custom" ones go to custom_tag and the rest to
        // tag, each as a comma-joined list.
        StringBuilder labelBuilder = new StringBuilder();
        StringBuilder customBuilder = new StringBuilder();

        for (Label tag :
                releaseMoreResultAutoLabelLayout.getLabels()) {
            if ("custom".equals(tag.getTag())) {
                customBuilder.append(tag.getText());
                customBuilder.append(",");
            } else {
                labelBuilder.append(tag.getText());
                labelBuilder.append(",");
            }
        }

        // Fan-only mode sends follow_content even when it is empty; access 0 adds no condition
        // fields.
        if (access == 1) {
            String attention = releaseDynamicTextContent.getText().toString();
            params.put("follow_content", attention);


        } else if (access == 2) {
            //答题可见,需要添加的参数 问题 答案
            String answerQuestion = editAnswerQuestion.getText().toString();
            String answer = editAnswer.getText().toString();

            if (TextUtils.isEmpty(answerQuestion)) {
                ToastShow("请添加你要考的问题");
                return null;
            }
            params.put("access_question", answerQuestion);
            // A new post must have an answer; an edit sends access_answer only when the field is
            // not empty.
            if (releaseType == NEW_DYNAMIC) {
                if (TextUtils.isEmpty(answer)) {
                    ToastShow("请添加正确答案");
                    return null;
                }
                params.put("access_answer", answer);
            } else {
                if (!TextUtils.isEmpty(answer)) {
                    params.put("access_answer", answer);
                }
            }




        } else if (access == 3) {
            // Feed mode needs a minimum amount; the unlock content is sent even when it is empty.
            String tip = editFeedPrice.getText().toString();
            if (TextUtils.isEmpty(tip)) {
                ToastShow("请添加解锁最小投喂数额");
                return null;
            }
            String feedContent = editFeedContent.getText().toString();
            params.put("access_tip", tip);
            params.put("follow_content", feedContent);

        }
        params.put("type", type);
        params.put("access", access);
        // For title, content, tag and custom_tag, an empty value is left out of a new post but
        // sent as "" on an edit, so an edit can clear a field.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        } else {
            if (releaseType == UPDATE_DYNAMIC) {
                params.put("title", "");
            }

        }
        if (!TextUtils.isEmpty(releaseContent)) {
            params.put("content", releaseContent);
        } else {
            if (releaseType == UPDATE_DYNAMIC) {
                params.put("content", "");
            }
        }
        //所有的系统标签
        if (labelBuilder.length() > 0) {
            // Cuts the trailing comma: labels "A" and "B" give "A,B," and then "A,B".
            params.put("tag", labelBuilder.substring(0, labelBuilder.length() - 1));
        } else {
            if (releaseType == UPDATE_DYNAMIC) {
                params.put("tag", "");
            }
        }
        //所有的自定义列表tag
        if (customBuilder.length() > 0) {
            params.put("custom_tag", customBuilder.substring(0, customBuilder.length() - 1));
        } else {
            if (releaseType == UPDATE_DYNAMIC) {
                params.put("custom_tag", "");
            }
        }
        // Every non-public mode needs at least two picker entries; a null list fails the same way.
        if (access != 0) {
            if (mediaPicker.getPickerList() == null || mediaPicker.getPickerList().size() < 2) {
                ToastShow("未公开的圈圈至少需要上传两张美照");
                return null;
            }
        }
        // The chosen city is sent, with "全国" as the default when the text is empty.
        if (TextUtils.isEmpty(releaseDynamicEditAddress.getText().toString())) {
            params.put("city", "全国");
        } else {
            params.put("city", releaseDynamicEditAddress.getText().toString());
        }

        // Edits name the post by dynamicId and send status 1.
        if (releaseType == UPDATE_DYNAMIC) {
            params.put("id", dynamicId);
            params.put("status", 1);
        }
        return params;
    }

    /**
     * 设置三种状态 1粉丝 2答题 3解锁
     */
    private void setStatus(int statusPosition) {
        // Any value is stored in access, but only 1, 2 and 3 change the UI; the chosen option is
        // disabled and the other two enabled.
        this.access = statusPosition;
        // Each mode maps to its own MultiStateView state (1 to CONTENT, 2 to EMPTY, 3 to CUSTOM),
        // so the state view shows a different layout per mode.
        switch (statusPosition) {
            case 1:
                releaseDynamicTextAttention.setEnabled(false);
                releaseDynamicTextFeed.setEnabled(true);
                releaseDynamicTextQuestion.setEnabled(true);
                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                break;
            case 2:
                releaseDynamicTextAttention.setEnabled(true);
                releaseDynamicTextFeed.setEnabled(true);
                releaseDynamicTextQuestion.setEnabled(false);
                stateView.setViewState(MultiStateView.ViewState.EMPTY);
                break;
            case 3:
                releaseDynamicTextAttention.setEnabled(true);
                releaseDynamicTextFeed.setEnabled(false);
                releaseDynamicTextQuestion.setEnabled(true);
                stateView.setViewState(MultiStateView.ViewState.CUSTOM);
                break;
        }
    }

    /**
     * 添加标签
     */
    private void addLabel(Label label, boolean isCustom) {
        // The limit counts the children of the selected row, so at three labels both system taps
        // and custom adds are refused.
        if (releaseMoreResultAutoLabelLayout.getChildCount() >= 3) {
            ToastShow("最多添加3个标签哦");
            return;
        }
        // Custom text is added under the tag "custom" and the input is cleared; empty text is
        // ignored without a toast.
        if (isCustom) {
            String customLabel = releaseMoreEditLabel.getText().toString();
            if (TextUtils.isEmpty(customLabel)) {
                return;
            }
            releaseMoreResultAutoLabelLayout.addLabel(customLabel, "custom");
            releaseMoreEditLabel.setText("");

        } else {
            // A system label moves rows: it is added to the selected row under its id, then
            // removed from the system row by that id.
            releaseMoreResultAutoLabelLayout.addLabel(label.getText(), label.getTag().toString());
            releaseMoreSystemAutoLabelLayout.removeLabel(label.getTag().toString());
        }

    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in loadData.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
        hiddenDialog();
    }

    /**
     * Lets the presenter pull the same validated map; the result can be null after a toast.
     */
    @Override
    public ArrayMap<String, Object> getReleaseParams() {
        return checkParams();
    }

    /**
     * Closes the dialog, shows a publish or edit message by releaseType, then leaves the screen.
     */
    @Override
    public void releaseSuccess() {
        hiddenDialog();
        if (releaseType == NEW_DYNAMIC) {
            ToastShow("发布成功");
        } else {
            ToastShow("修改成功");
        }
        onBackPressed();

    }

    @Override
    public void getDynamicDetailSuccess(DynamicDetailsBean body) {
        if (body != null) {
            setUpdateData(body);
        }
    }

    @Override
    public void getTagFail(String message) {
        hiddenDialog();
        ToastShow(message);
    }

    @Override
    public void getTagSuccess(ArrayList<TagBean> tags) {
        // Clearing first keeps the id-to-name map in step with the latest tag list.
        labels.clear();
        for (TagBean tag : tags) {
            releaseMoreSystemAutoLabelLayout.addLabel(tag.getName(), tag.getId());
            labels.put(tag.getId(), tag.getName());
        }
        // Edit mode requests the post only after the tags are in, so setUpdateData can match the
        // post's tags to system ids.
        if (releaseType == UPDATE_DYNAMIC) {
            mPresenter.getDynamicDetails(dynamicId);
        }

    }


    @Override
    public void showDialog(String msg) {
        // One dialog is reused; each call replaces its text and shows it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingTextView(msg);
        loadingDialog.showDialog();
    }

    private void hiddenDialog() {
        // Dismisses only a dialog that is showing, so every success and error path can call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

/*
 * Drives a form for releasing or editing a skill as a RecyclerView adapter whose rows are a
 * title-and-pictures head, text input rows, priced property rows, a description foot and a city
 * picker, chosen by each entity's item type 10 to 14. Every created holder is kept in viewHolders,
 * and releaseSkill later reads the typed values straight from those holders, validates them in
 * checkParams and fills the request map. releaseType switches binds between a blank form (1) and
 * one filled from the beans (2), which setUpdateData copies in. setSelectPicture and
 * setCityViewHolder feed picker results into head and city holders captured during binding.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.ReleaseSkillCityBean;
import com.ralrora.cospa.bean.ReleaseSkillExtendBean;
import com.ralrora.cospa.bean.ReleaseSkillFootBean;
import com.ralrora.cospa.bean.ReleaseSkillHeadBean;
import com.ralrora.cospa.bean.ReleaseSkillPropertyBean;
import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.entity.BaseReleaseSkillEntity;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.view.GridSpacingItemDecoration;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.Toast;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReleaseSkillAdapter extends BaseRecyclerAdapter<BaseReleaseSkillEntity> {
    /**
     * Every holder returned by onCreateViewHolder, in creation order; checkParams scans it to
     * collect form input, and nothing here removes from it.
     */
    private
    ArrayList<BaseViewHolder> viewHolders;
    /**
     * Set on each bind of a type 10 row; setSelectPicture and checkParams dereference it, so both
     * need the head row to have been bound first.
     */
    private
    ReleaseSkillHeadViewHolder headViewHolder;
    /**
     * Last bound city holder; setCityViewHolder ignores its input while this is still null.
     */
    private
    ReleaseSkillCityViewHolder cityViewHolder;
    private
    int releaseType = 1;//1 发布 2 编辑
    /**
     * Given at construction; checkParams sends only a price when it is 5 and checks property rows
     * only when it is 4.
     */
    private
    int skillType;

    public
    ReleaseSkillAdapter(Context context, ArrayList<BaseReleaseSkillEntity> data, int skillType) {
        super(context, data);
        viewHolders = new ArrayList<>();
        this.skillType = skillType;
    }

    /**
     * The entity's own item type picks the row layout, so each of types 10 to 14 maps to one
     * holder class in onCreateViewHolder.
     */
    @Override
    public
    int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public
    BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type outside 10 to 14 leaves holder null, and nothing is recorded in viewHolders for
        // it.
        BaseViewHolder holder = null;
        View view;
        switch (viewType) {
            case 10:
                view = mLayoutInflater.inflate(R.layout.view_release_skill_item_head_layout, parent, false);
                holder = new ReleaseSkillHeadViewHolder(view);
                break;
            case 11:
                view = mLayoutInflater.inflate(R.layout
                        .view_release_skill_item_input_layout, parent, false);
                holder = new ReleaseSkillExtendViewHolder(view);
                break;
            case 12:
                view = mLayoutInflater.inflate(R.layout.view_release_skill_item_noraml_layout, parent, false);
                holder = new ReleaseSkillNormalViewHolder(view);
                break;
            case 13:
                view = mLayoutInflater.inflate(R.layout.view_release_skill_item_foot_layout, parent, false);
                holder = new ReleaseSkillFootViewHolder(view);
                break;
            case 14:
                view = mLayoutInflater.inflate(R.layout.view_release_skill_item_city_layout, parent, false);
                holder = new ReleaseSkillCityViewHolder(view);
                break;
        }
        if (holder != null) viewHolders.add(holder);
        return holder;
    }

    @Override
    public
    void onBindViewHolder(BaseViewHolder holder, int position) {
        // The type comes from the same entity that chose the holder, so each case's cast matches
        // the holder created for that type.
        int type = getItemViewType(position);

        switch (type) {
            case 10:
                // Refreshed on every head bind, so headViewHolder points at the holder currently
                // showing the head row.
                headViewHolder = (ReleaseSkillHeadViewHolder) holder;
                ReleaseSkillHeadBean headBean = (ReleaseSkillHeadBean) data.get(position);
                headViewHolder.editTitle.setHint(headBean.getHintString());
                if (releaseType == 2) {
                    headViewHolder.editTitle.setText(headBean.getTitleString());
                    // In edit mode the saved pictures load only while the bean's fill flag is set;
                    // clearing the flag stops later binds from appending the same pictures again.
                    if (headBean.isFillHeadBean()) {
                        headViewHolder.setAdapterData(headBean.getImageList());
                        headBean.setFillHeadBean(false);
                    }
                } else {
                    // In release mode the first bind adds one entry of item type 1 to the picture
                    // list; setAdapter inserts chosen pictures just before the last entry, so this
                    // entry has to exist before any picture arrives.
                    if (headBean.isFillHeadBean()) {
                        BasePictureEntity newbean = new BasePictureEntity();
                        newbean.setItemType(1);
                        headViewHolder.pictureData.add(newbean);
                        headBean.setFillHeadBean(false);
                    }
                }
                break;
            case 11:
                ReleaseSkillExtendViewHolder extendViewHolder = (ReleaseSkillExtendViewHolder) holder;
                ReleaseSkillExtendBean extendBean = (ReleaseSkillExtendBean) data.get(position);
                extendViewHolder.title.setText(extendBean.getName());
                extendViewHolder.editTitle.setHint(extendBean.getDesc());
                // The entry id is stored as the label's tag; checkParams reads it back to send
                // explain[i][id].
                extendViewHolder.title.setTag(Integer.valueOf(extendBean.getId()));
                // setLimit sets the keyboard type, a length filter and a tag on the EditText from
                // the bean's valid and limit strings; checkParams later reads that tag to check
                // the minimum length or sign.
                setLimit(extendViewHolder.editTitle, extendBean.getValid(), extendBean.getLimit());
                if (releaseType == 2) {
                    extendViewHolder.editTitle.setText(extendBean.getEditString());
                }
                break;
            case 12:
                ReleaseSkillNormalViewHolder normalViewHolder = (ReleaseSkillNormalViewHolder) holder;
                ReleaseSkillPropertyBean normalBean = (ReleaseSkillPropertyBean) data.get(position);
                normalViewHolder.textTitle.setText(normalBean.getName());
                normalViewHolder.originalUnit.setText(normalBean.getUnit());
                normalViewHolder.nowUnit.setText(normalBean.getUnit());
                normalViewHolder.textDes.setText(normalBean.getDesc());
                // The property id rides on the title's tag and is sent as property[i][id] when the
                // row is checked.
                normalViewHolder.textTitle.setTag(Integer.valueOf(normalBean.getId()));
                // When the saved checked state differs from the box's current one, setCheck also
                // shows or hides the price fields through the checkbox listener.
                normalViewHolder.setCheck(normalBean);
                setLimit(normalViewHolder.textDes, normalBean.getValid(), normalBean.getLimit());
                if (releaseType == 2) {
                    normalViewHolder.nowPrice.setText(normalBean.getPrice());
                    normalViewHolder.originalPrice.setText(normalBean.getOriginPrice());
                }
                break;
            case 13:
                ReleaseSkillFootViewHolder footViewHolder = (ReleaseSkillFootViewHolder) holder;
                ReleaseSkillFootBean footBean = (ReleaseSkillFootBean) data.get(position);
                if (releaseType == 2) {
                    footViewHolder.edit.setText(footBean.getContent());
                }
                break;
            case 14:
                // Updated on each bind so setCityViewHolder writes into the holder on screen.
                cityViewHolder = (ReleaseSkillCityViewHolder) holder;
                ReleaseSkillCityBean cityBean = (ReleaseSkillCityBean) data.get(position);
                cityViewHolder.cityTitle.setText(cityBean.getCityTitle());
                // Each slot's image removes that slot's key (1, 2 or 3) from cityMap and hides it,
                // which frees the slot for setCityViewHolder to refill; the three listeners are
                // set again on every bind.
                cityViewHolder.addressOne.setImageOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v) {
                        cityViewHolder.addressOne.setVisibility(View.GONE);
                        cityViewHolder.cityMap.remove(1);
                    }
                });
                cityViewHolder.addressTwo.setImageOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v) {
                        cityViewHolder.addressTwo.setVisibility(View.GONE);
                        cityViewHolder.cityMap.remove(2);
                    }
                });
                cityViewHolder.addressThree.setImageOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v) {
                        cityViewHolder.addressThree.setVisibility(View.GONE);
                        cityViewHolder.cityMap.remove(3);
                    }
                });
                // With all three keys present the picker is refused with a toast; otherwise
                // CityActivity is started from the adapter's context.
                cityViewHolder.releaseCityAdd.setOnClickListener(v -> {
                    if (cityViewHolder.cityMap.size() == 3) {
                        Toast.shortShowToast(context, "最多只能选择三个地址");
                    } else {
                        CityActivity.startThis(context);
                    }

                });
                //初始化界面
                if (releaseType == 2) {
                    // Saved cities fill slots in list order, index 0 to key 1, 1 to 2 and 2 to 3,
                    // and a fourth or later city is skipped; e.g. [A, B] shows slots one and two
                    // and leaves slot three untouched.
                    if (cityBean.getCityList() != null && cityBean.getCityList().size() > 0) {
                        for (int i = 0; i < cityBean.getCityList().size(); i++) {
                            String cityName = cityBean.getCityList().get(i);
                            if (i == 0) {
                                cityViewHolder.addressOne.setVisibility(View.VISIBLE);
                                cityViewHolder.cityMap.put(1, cityName);
                                cityViewHolder.addressOne.setTextSrc(cityName);
                            }
                            if (i == 1) {
                                cityViewHolder.addressTwo.setVisibility(View.VISIBLE);
                                cityViewHolder.cityMap.put(2, cityName);
                                cityViewHolder.addressTwo.setTextSrc(cityName);
                            }
                            if (i == 2) {
                                cityViewHolder.addressThree.setVisibility(View.VISIBLE);
                                cityViewHolder.cityMap.put(3, cityName);
                                cityViewHolder.addressThree.setTextSrc(cityName);
                            }
                        }
                        // The saved cities fill the slots once; later binds keep the slots as the
                        // user left them, so a removed city is not put back.
                        cityBean.getCityList().clear();
                    }
                }
                break;

        }
    }

    public
    void setReleaseType(int type) {
        this.releaseType = type;
    }

    public
    ArrayMap<String, Object> releaseSkill() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        if (checkParams(params)) {
            return params;
        }
        return null;
    }

    public
    void setSelectPicture(ArrayList<String> datas) {
        headViewHolder.setAdapter(datas);
    }

    public
    void setUpdateData(ArrayList<BaseReleaseSkillEntity> updateData) {
        //遍历更新的数据  取出 需要更新的数据 根据type 去寻找data里面的数据 然后更新
        for (BaseReleaseSkillEntity item : updateData) {
            for (BaseReleaseSkillEntity item2 : data) {
                //修改标题 和 图片
                if (item instanceof ReleaseSkillHeadBean && item2 instanceof ReleaseSkillHeadBean) {
                    ((ReleaseSkillHeadBean) item2).setTitleString(((ReleaseSkillHeadBean) item).getTitleString());
                    ((ReleaseSkillHeadBean) item2).setImageList(((ReleaseSkillHeadBean) item).getImageList());
                    break;
                }
                //修改地区
                if (item instanceof ReleaseSkillCityBean && item2 instanceof ReleaseSkillCityBean) {
                    ((ReleaseSkillCityBean) item2).setCityList(((ReleaseSkillCityBean) item).getCityList());
                }
                if (item instanceof ReleaseSkillExtendBean && item2 instanceof ReleaseSkillExtendBean) {
                    if (((ReleaseSkillExtendBean) item).getName().equals(((ReleaseSkillExtendBean) item2).getName())) {
                        ((ReleaseSkillExtendBean) item2).setEditString(((ReleaseSkillExtendBean) item).getEditString());
                        break;
                    }
                }
                if (item instanceof ReleaseSkillPropertyBean && item2 instanceof ReleaseSkillPropertyBean) {
                    if (((ReleaseSkillPropertyBean) item).getName().equals(((ReleaseSkillPropertyBean) item2).getName())) {
                        ((ReleaseSkillPropertyBean) item2).setCheck(((ReleaseSkillPropertyBean) item).isCheck());
                        ((ReleaseSkillPropertyBean) item2).setPrice(((ReleaseSkillPropertyBean) item).getPrice());
                        ((ReleaseSkillPropertyBean) item2).setOriginPrice(((ReleaseSkillPropertyBean) item).getOriginPrice());
                        ((ReleaseSkillPropertyBean) item2).setDesc(((ReleaseSkillPropertyBean) item).getDesc());
                        break;
                    }
                }
                if (item instanceof ReleaseSkillFootBean && item2 instanceof ReleaseSkillFootBean) {
                    ((ReleaseSkillFootBean) item2).setContent(((ReleaseSkillFootBean) item).getContent());
                }
            }
        }
        // Rebinding every row lets edit mode write the copied values into the views; with
        // releaseType still 1 the beans change but most fields are not filled.
        notifyDataSetChanged();
    }

    public
    void setCityViewHolder(String cityName) {
        if (!TextUtils.isEmpty(cityName) && cityViewHolder != null) {
            if (cityName.endsWith("市") || cityName.endsWith("州")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            if (!cityViewHolder.cityMap.containsKey(1)) {
                cityViewHolder.cityMap.put(1, cityName);
                cityViewHolder.addressOne.setVisibility(View.VISIBLE);
                cityViewHolder.addressOne.setTextSrc(cityName);
            } else if (!cityViewHolder.cityMap.containsKey(2)) {
                cityViewHolder.cityMap.put(2, cityName);
                cityViewHolder.addressTwo.setVisibility(View.VISIBLE);
                cityViewHolder.addressTwo.setTextSrc(cityName);
            } else {
                cityViewHolder.cityMap.put(3, cityName);
                cityViewHolder.addressThree.setVisibility(View.VISIBLE);
                cityViewHolder.addressThree.setTextSrc(cityName);
            }
        }
    }

    private
    void setLimit(EditText editText, String valid, String limit) {
        if (editText.getTag() != null) {
            editText.setTag(null);
            editText.setFilters(new InputFilter[0]);
        }
        if ("int".equals(valid)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (TextUtils.isEmpty(limit)) {
                editText.setTag(1);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            }
        } else if ("float".equals(valid)) {
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        } else if ("string".equals(valid)) {
            if (!TextUtils.isEmpty(limit)) {
                // A limit without exactly two comma-separated parts installs nothing; a
                // non-numeric second part makes Integer.valueOf throw NumberFormatException.
                String[] split = limit.split(",");
                if (split != null && split.length == 2) {
                    editText.setTag(split[0]);
                    InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(Integer.valueOf(split[1]));
                    editText.setFilters(new InputFilter[]{lengthFilter});
                }
            }
        }
    }

    private
    boolean checkParams(ArrayMap<String, Object> params) {
        String headTitle = headViewHolder.editTitle.getText().toString();
        if (TextUtils.isEmpty(headTitle)) {
            Toast.shortShowToast(context, "请填写标题");
            return false;
        }
        //判断图片
        ArrayList<String> imageUrls = headViewHolder.getImageUrls();
        if (imageUrls == null || imageUrls.size() == 0) {
            Toast.shortShowToast(context, "请先上传图片");
            return false;
        }
        //判断地址
        ArrayList<ReleaseSkillExtendViewHolder> extendViewHolders = new ArrayList<>();
        ArrayList<ReleaseSkillNormalViewHolder> normalViewHolders = new ArrayList<>();
        HashMap<Integer, String> citys = null;
        String footContent = null;
        // Only holders that were created are seen; with more than one city holder the last one
        // scanned supplies the cities.
        for (BaseViewHolder holder : viewHolders) {
            if (holder instanceof ReleaseSkillCityViewHolder) {
                citys = ((ReleaseSkillCityViewHolder) holder).getCities();
            } else if (holder instanceof ReleaseSkillExtendViewHolder) {
                extendViewHolders.add((ReleaseSkillExtendViewHolder) holder);
            } else if (holder instanceof ReleaseSkillNormalViewHolder) {
                normalViewHolders.add((ReleaseSkillNormalViewHolder) holder);
            } else if (holder instanceof ReleaseSkillFootViewHolder) footContent = ((ReleaseSkillFootViewHolder) holder).edit.getText().toString();
        }
        // Without a city holder citys stays null and no city key is sent.
        if (citys != null) {
            if (citys.size() == 0) {
                Toast.shortShowToast(context, "请选择城市");
                return false;
            }
            // Cities are joined in the map's iteration order with a comma between them, e.g. two
            // cities give "A,B" with no trailing comma.
            StringBuilder builder = new StringBuilder();
            int i = 0;
            for (Map.Entry<Integer, String> item : citys.entrySet()) {
                builder.append(item.getValue());
                if (i != citys.size() - 1) {
                    builder.append(",");
                }
                i++;
            }
            params.put("city", builder.toString());
        }

        //判断子项
        for (int i = 0, size = extendViewHolders.size(); i < size; i++) {
            ReleaseSkillExtendViewHolder viewHolder = extendViewHolders.get(i);
            String editTitleString = viewHolder.editTitle.getText().toString();
            CharSequence textName = viewHolder.title.getText();
            // getTag().toString() needs this row to have been bound, since onBindViewHolder sets
            // the tag.
            String extendId = viewHolder.title.getTag().toString();
            if (TextUtils.isEmpty(editTitleString)) {
                Toast.shortShowToast(context, "请设置" + textName);
                return false;
            } else {
                if (viewHolder.editTitle.getTag() != null) {
                    // The Integer 1 from setLimit marks an int row; a String tag from a "min,max"
                    // limit holds the minimum length.
                    int type = Integer.valueOf(viewHolder.editTitle.getTag().toString());
                    if (viewHolder.editTitle.getTag() instanceof Integer) {
                        // setLimit caps int rows at 9 characters, so any all-digit entry is at
                        // most 999999999 and fits in an int.
                        if (Integer.valueOf(editTitleString) < 0) {
                            Toast.shortShowToast(context, textName + "不能小于0");
                            return false;
                        }
                    } else if (editTitleString.length() < type) {
                        Toast.shortShowToast(context, "内容长度不能小于" + type);
                        return false;
                    }
                }
            }
            //类型5只提交价格
            if (skillType == 5) {
                // Every input row writes the same price key, so the last row's value is the one
                // sent.
                params.put("price", editTitleString);
            } else {
                params.put("explain[" + i + "][id]", extendId);
                params.put("explain[" + i + "][value]", editTitleString);
            }
        }
        //判断计费方式
        if (skillType == 4) {
            // The first pass only counts checked rows, so the request fails before any property
            // key is written when none is checked.
            int size = normalViewHolders.size();
            int checkIndex = 0;
            for (int i = 0; i < size; i++) {
                ReleaseSkillNormalViewHolder viewHolder = normalViewHolders.get(i);
                if (viewHolder.checkBox.isChecked()) checkIndex++;
            }
            if (checkIndex == 0) {
                Toast.shortShowToast(context, "至少勾选一项");
                return false;
            }

            // i counts every property row, checked or not, so indices can skip: rows 0 and 2
            // checked give property[0] and property[2].
            for (int i = 0; i < size; i++) {
                ReleaseSkillNormalViewHolder viewHolder = normalViewHolders.get(i);
                if (viewHolder.checkBox.isChecked()) {
                    String id = viewHolder.textTitle.getTag().toString();
                    String title = viewHolder.textTitle.getText().toString();
                    String originString = viewHolder.originalPrice.getText().toString();
                    String nowString = viewHolder.nowPrice.getText().toString();
                    String desString = viewHolder.textDes.getText().toString();
                    // Only the current price is required and checked for sign; the original price
                    // and description are sent as typed, even if empty.
                    if (TextUtils.isEmpty(nowString)) {
                        Toast.shortShowToast(context, "请设置" + title + "现价");
                        return false;
                    } else {
                        // A non-numeric value such as "." is refused with a toast, like a negative
                        // one.
                        float nowPrice;
                        try {
                            nowPrice = Float.valueOf(nowString);
                        } catch (NumberFormatException e) {
                            Toast.shortShowToast(context, "请设置正确的" + title + "现价");
                            return false;
                        }
                        if (nowPrice < 0) {
                            Toast.shortShowToast(context, title + "现价不能小于0");
                            return false;
                        }
                    }
                    params.put("property[" + i + "][id]", id);
                    params.put("property[" + i + "][origin_price]", originString);
                    params.put("property[" + i + "][price]", nowString);
                    params.put("property[" + i + "][desc]", desString);
                }
            }
        }

        //拼接图片
        int size = imageUrls.size();
        StringBuffer imgs = new StringBuffer();
        for (int i = 0; i < size; i++) {
            imgs.append(imageUrls.get(i));
            if (i != imageUrls.size() - 1) {
                imgs.append(",");
            }
        }
        params.put("image", imgs.toString());
        params.put("title", headTitle);
        // Without a foot holder footContent stays null, which is sent as an empty content value.
        if (TextUtils.isEmpty(footContent)) {
            params.put("content", "");
        } else {
            params.put("content", footContent);
        }
        return true;
    }

    public
    class ReleaseSkillHeadViewHolder extends BaseViewHolder {
        private
        PictureAdapter adapter;
        @BindView(R.id.item_release_skill_et_title)
        EditText editTitle;
        @BindView(R.id.item_release_skill_recyclerView)
        RecyclerView recyclerView;
        private
        ArrayList<BasePictureEntity> pictureData = new ArrayList<>();
        private
        ArrayList<String> saveImages = new ArrayList<>();

        public
        ReleaseSkillHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The empty list builds the picture adapter and grid without adding any picture, so
            // pictureData stays empty until the head bind or setAdapterData adds entries.
            setAdapter(new ArrayList<String>(0));
        }

        public
        void setAdapter(ArrayList<String> datas) {
            Observable.fromIterable(datas)
                    .filter(s -> !saveImages.contains(s))
                    .subscribe(s -> {
                        saveImages.add(s);
                        BasePictureEntity item = new BasePictureEntity();
                        item.setItemType(2);
                        item.setUrl(s);
                        pictureData.add(pictureData.size() - 1, item);
                    });
            if (adapter == null) {
                adapter = new PictureAdapter(context, pictureData);
                adapter.setAutoUpLoad(true);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 30, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                // A delete at a position also removes the entry at that position from saveImages
                // when the list is long enough.
                adapter.setOnItemDeleteListener(position -> {
                    if (saveImages != null && saveImages.size() > position) {
                        saveImages.remove(position);
                    }
                });
            } else {
                adapter.setData(pictureData);
            }
        }

        public
        void setAdapterData(ArrayList<BasePictureEntity> datas) {
            if (datas.size() < 9) {
                BasePictureEntity item = new BasePictureEntity();
                item.setItemType(1);
                datas.add(item);
            }
            for (BasePictureEntity item : datas) {
                pictureData.add(item);
                adapter.setIsUpload(item.getUrl());
                if (!TextUtils.isEmpty(item.getUrl())) saveImages.add(item.getUrl());
            }
            adapter.notifyDataSetChanged();

        }

        private
        ArrayList<String> getImageUrls() {
            return adapter.getImages();
        }
    }

    public
    class ReleaseSkillExtendViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.item_release_skill_et_title)
        EditText editTitle;

        public
        ReleaseSkillExtendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public
    class ReleaseSkillNormalViewHolder extends BaseViewHolder {
        private
        ReleaseSkillPropertyBean bean;
        @BindView(R.id.release_normal_title)
        TextView textTitle;
        @BindView(R.id.release_normal_checkBox)
        CheckBox checkBox;
        @BindView(R.id.release_original_price_title)
        TextView originalPriceTitle;
        @BindView(R.id.release_original_price)
        EditText originalPrice;
        @BindView(R.id.release_original_unit)
        TextView originalUnit;
        @BindView(R.id.release_now_price)
        EditText nowPrice;
        @BindView(R.id.release_now_unit)
        TextView nowUnit;
        @BindView(R.id.release_des)
        EditText textDes;
        @BindView(R.id.release_normal_content)
        View contentLayout;

        public
        ReleaseSkillNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // bean is first set by setCheck during bind, which assigns it before calling
            // setChecked, so the listener updates this row's own bean.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                //联动
                contentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                bean.setCheck(isChecked);
            });
        }

        /**
         * Called on every bind; when the saved state equals the box's current one, setChecked
         * reports no change and the listener does not run.
         */
        public
        void setCheck(ReleaseSkillPropertyBean bean) {
            this.bean = bean;
            // The checkbox always follows the bound bean, so a recycled holder shows this bean's
            // state.
            checkBox.setChecked(bean.isCheck());
        }

    }

    public
    class ReleaseSkillFootViewHolder extends BaseViewHolder {
        @BindView(R.id.release_des)
        EditText edit;

        public
        ReleaseSkillFootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public
    class ReleaseSkillCityViewHolder extends BaseViewHolder {
        @BindView(R.id.release_skill_cityTitle)
        TextView cityTitle;
        @BindView(R.id.address_one)
        ImageTextItem addressOne;
        @BindView(R.id.address_two)
        ImageTextItem addressTwo;
        @BindView(R.id.address_three)
        ImageTextItem addressThree;
        @BindView(R.id.release_city_add)
        ImageView releaseCityAdd;

        HashMap<Integer, String> cityMap = new HashMap<>(0);

        public
        ReleaseSkillCityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public
        HashMap<Integer, String> getCities() {
            return cityMap;
        }
    }


}

/*
 * Drives a reservation form in a RecyclerView, where each ReserveSkillBean's type picks a row
 * holder: header, text or numeric input, checkbox item, divider, date, city, picture grid or value
 * with unit. Binding fills each row from its bean, stores the bean as a view tag and records the
 * holder in viewHolders. Checkbox rows and the quantity input keep a running price and count, and
 * each change posts the total on RxBus under reserve_skill_price. Outside callers push a chosen
 * city and picked pictures into the most recently bound address and image holders. On submit,
 * getParams walks viewHolders, stops with a toast at the first failing row, and writes the
 * collected items into the request map as indexed order_page entries.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.ReserveSkillBean;
import com.ralrora.cospa.bean.SkillOrderItemBean;
import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.DateUtil;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.GridSpacingItemDecoration;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeEditText;
import com.ralrora.cospa.view.TypeTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

public class ReserveSkillAdapter extends BaseRecyclerAdapter<ReserveSkillBean> {

    /**
     * Most recently bound address row. setAddressViewHolder writes into it, and it does nothing
     * while this field is null.
     */
    private ReserveSkillAddressViewHolder addressViewHolder;
    /**
     * Most recently bound picture row. setSelectPicture forwards to it, so an image row must have
     * been bound before that call.
     */
    private ReserveSkillImageViewHolder imageViewHolder;
    /**
     * Quantity typed into the input row whose bean has flag 1. Checkbox changes multiply price by
     * it only while it is above zero.
     */
    private int count;

    /**
     * 已绑定的各项ViewHolder，提交时逐项校验并取值
     */
    private ArrayList<BaseViewHolder> viewHolders = new ArrayList<>();
    /**
     * Running sum of the prices of checked items. Each check adds the bean's price string parsed
     * as a float, and each uncheck subtracts it.
     */
    private float price = 0;
    /**
     * Picker most recently built by timeChoice. Each tap on a date row builds and shows a new one.
     */
    private TimePickerView timePickerView;

    public ReserveSkillAdapter(Context context, ArrayList<ReserveSkillBean> data) {
        super(context, data);
    }

    /**
     * The bean's type is used as the view type, so the switches in onCreateViewHolder and
     * onBindViewHolder must use the same codes.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    /**
     * Inflates the layout for the type code. Any code outside 1 to 8 leaves the holder null. Type
     * 6 rows get a plain BaseViewHolder and are never bound, collected or validated.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View root = null;
        switch (viewType) {
            case 1: // 头部
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_head_layout, parent, false);
                viewHolder = new ReserveSkillHeadViewHolder(root);
                break;
            case 2: // 输入
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_input_layout, parent, false);
                viewHolder = new ReserveSkillInputViewHolder(root);
                break;
            case 5: // 勾选项
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_normal_layout, parent, false);
                viewHolder = new ReserveSkillNormalViewHolder(root);
                break;
            case 6: // 分割线
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_line_layout, parent, false);
                viewHolder = new BaseViewHolder(root);
                break;
            case 7: // 时间
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_time_layout, parent, false);
                viewHolder = new ReserveSkillTimeViewHolder(root);
                break;
            case 8: // 地址
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_address_layout, parent, false);
                viewHolder = new ReserveSkillAddressViewHolder(root);
                break;
            case 3: // 图片
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_image_choice_layout, parent, false);
                viewHolder = new ReserveSkillImageViewHolder(root);
                break;
            case 4: // 带单位的输入
                root = mLayoutInflater.inflate(R.layout.view_reserve_skill_item_unit_layout, parent, false);
                viewHolder = new ReserveSkillUnitViewHolder(root);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Each bound holder is listed once in viewHolders, so a recycled or rebound row is
        // checked once during submit checks.
        int type = getItemViewType(position);
        final ReserveSkillBean bean = data.get(position);
        switch (type) {
            case 1:
                // The header row only shows data and is not added to viewHolders, so it plays no
                // part in validation.
                final ReserveSkillHeadViewHolder headViewHolder = (ReserveSkillHeadViewHolder) viewHolder;
                QAQGlide.loadRoundedImage10(context,headViewHolder.coverImage,bean.getCoverUrl());
                QAQGlide.loadCircular(context,headViewHolder.headImage,bean.getHeadUrl());
                headViewHolder.textNick.setText(bean.getNick());
                headViewHolder.textTitle.setText(bean.getTitle());
                break;
            case 2:
                final ReserveSkillInputViewHolder inputViewHolder = (ReserveSkillInputViewHolder) viewHolder;
                inputViewHolder.textTitle.setText(bean.getName());
                inputViewHolder.editContent.setHint(bean.getDesc());
                // setLimit resets the tag, filters and input type first, because a recycled holder
                // still carries the previous row's settings.
                setLimit(inputViewHolder.editContent,bean.getValid(),bean.getLimit());
                if (inputViewHolder.quantityWatcher != null) {
                    inputViewHolder.editContent.removeTextChangedListener(inputViewHolder.quantityWatcher);
                    inputViewHolder.quantityWatcher = null;
                }
                if (bean.getFlag() == 1){
                    // The previous quantity watcher is removed first, so a rebound row keeps at
                    // most one watcher.
                    inputViewHolder.quantityWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The typed quantity is parsed into count and the total is posted.
                            // With price 15 and text 3 the event carries 45.0. While no priced
                            // item is checked (price 0), it carries the bare count instead.
                            if (!TextUtils.isEmpty(s)){
                                ReserveSkillAdapter.this.count = Integer.valueOf(s.toString());
                                if (price == 0) {
                                    RxBus.get().post("reserve_skill_price",Float.valueOf(ReserveSkillAdapter.this.count));
                                } else {
                                    RxBus.get().post("reserve_skill_price",Float.valueOf(price * ReserveSkillAdapter.this.count));
                                }
                            } else {
                                // An empty field posts the item total alone, while count keeps its
                                // last value for later checkbox changes.
                                RxBus.get().post("reserve_skill_price",Float.valueOf(price));

                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };
                    inputViewHolder.editContent.addTextChangedListener(inputViewHolder.quantityWatcher);
                }
                // The row whose name equals this fixed title gets a 200-character cap, which
                // replaces whatever setLimit installed. checkParams also lets this same row stay
                // empty.
                if ("\u7279\u6b8a\u8981\u6c42".equals(bean.getName())){
                    inputViewHolder.editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                }
                // The bean is stored in the title view's tag so that checkParams can read its id,
                // index and limit back from the holder.
                inputViewHolder.textTitle.setTag(bean);
                if (!viewHolders.contains(inputViewHolder)) viewHolders.add(inputViewHolder);
                break;
            case 5:
                final ReserveSkillNormalViewHolder normalViewHolder = (ReserveSkillNormalViewHolder) viewHolder;
                normalViewHolder.textTitle.setText(bean.getName());
                normalViewHolder.textTitle.setTag(bean);
                if (!viewHolders.contains(normalViewHolder)) viewHolders.add(normalViewHolder);
                // The listener is cleared before the checked state is restored. Otherwise
                // setChecked on a rebound row would fire the previous listener and add or subtract
                // a price a second time.
                normalViewHolder.checkbox.setOnCheckedChangeListener(null);
                normalViewHolder.checkbox.setChecked(bean.isCheck());
                // Example: with price 0, checking an item priced 12.5 gives 12.5, and with count 2
                // the event carries 25.0. An item with an empty price only toggles its bean's
                // check state and reposts the unchanged total.
                normalViewHolder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    bean.setCheck(isChecked);
                    if (normalViewHolder.checkbox.isChecked()) {
                        if (!TextUtils.isEmpty(bean.getPrice())) {
                            price += Float.valueOf(bean.getPrice());
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getPrice())) {
                            price -= Float.valueOf(bean.getPrice());
                        }
                    }
                    if (count > 0){
                        RxBus.get().post("reserve_skill_price", Float.valueOf(price * count));
                    }else{
                        RxBus.get().post("reserve_skill_price", Float.valueOf(price));
                    }
                });
                break;

            case 7:
                final ReserveSkillTimeViewHolder timeViewHolder = (ReserveSkillTimeViewHolder) viewHolder;
                timeViewHolder.textTitle.setText(bean.getName());
                timeViewHolder.textContent.setHint(bean.getDesc());
                timeViewHolder.textTitle.setTag(bean);
                if (!viewHolders.contains(timeViewHolder)) viewHolders.add(timeViewHolder);
                break;

            case 8:
                // Kept in a field so that setAddressViewHolder can later put the chosen city into
                // this row.
                addressViewHolder = (ReserveSkillAddressViewHolder) viewHolder;
                addressViewHolder.textTitle.setText(bean.getName());
                addressViewHolder.textContent.setHint(bean.getDesc());
                addressViewHolder.textTitle.setTag(bean);
                if (!viewHolders.contains(addressViewHolder)) viewHolders.add(addressViewHolder);

                break;

            case 3:
                imageViewHolder = (ReserveSkillImageViewHolder) viewHolder;
                // An empty list adds no pictures. The first bind builds the grid adapter, and
                // later binds hand it the holder's current picture list again.
                imageViewHolder.setAdapter(new ArrayList<>());
                imageViewHolder.recyclerView.setTag(bean);
                if (!viewHolders.contains(imageViewHolder)) viewHolders.add(imageViewHolder);
                break;

            case 4:
                final ReserveSkillUnitViewHolder unitViewHolder = (ReserveSkillUnitViewHolder) viewHolder;
                unitViewHolder.textTitle.setText(bean.getName());
                unitViewHolder.editContent.setHint(bean.getDesc());
                unitViewHolder.editUnit.setHint("\u5355\u4f4d");
                // Only the unit field is prefilled from the bean. checkParams sends editContent
                // and never reads editUnit.
                unitViewHolder.editUnit.setText(bean.getUnit());
                unitViewHolder.textTitle.setTag(bean);
                if (!viewHolders.contains(unitViewHolder)) viewHolders.add(unitViewHolder);
                break;
        }
    }

    /**
     * Configures an input from the bean's valid and limit strings. A limit of the form "min,max"
     * caps the length at max, and checkParams enforces min; for example, "2,20" allows 2 to 20
     * characters. An "int" row with no limit is tagged 1 and capped at 9 digits, which keeps any
     * typed number within int range. checkParams then rejects only negative values for it. A limit
     * that does not split into exactly two parts adds no filter.
     */
    private void setLimit(EditText editText,String valid,String limit){
        // The tag and filters are cleared on every call because holders are reused across rows.
        editText.setTag(null);
        editText.setFilters(new InputFilter[0]);
        if ("int".equals(valid)){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (TextUtils.isEmpty(limit)){
                editText.setTag(1);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            }
        }else if ("float".equals(valid)){
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }else{
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if(!TextUtils.isEmpty(limit)){
            String[] split = limit.split(",");
            if (split.length == 2){
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(split[1]))});
            }
        }
    }

    /**
     * Adds picked picture URLs to the image row. setAdapter skips any URL that is already shown.
     */
    public void setSelectPicture(ArrayList<String> images) {
        imageViewHolder.setAdapter(images);
    }

    /**
     * Does nothing when the address is empty or before any address row has been bound.
     */
    public void setAddressViewHolder(String address) {
        if (!TextUtils.isEmpty(address) && addressViewHolder != null) {
            //拿到的address可能类似：北京市或福州市
            //如果以“市”或“州”结尾则把它去掉
            if (address.endsWith("\u5e02") || address.endsWith("\u5dde")) {
                address = address.substring(0, address.length() - 1);
            }
            addressViewHolder.textContent.setText(address);
        }
    }

    /**
     * Header row showing cover and avatar images, nickname and title from the bean.
     */
    public class ReserveSkillHeadViewHolder extends BaseViewHolder {
        @BindView(R.id.headImage)
        ImageView headImage;
        @BindView(R.id.textNick)
        TextView textNick;
        @BindView(R.id.coverImage)
        ImageView coverImage;
        @BindView(R.id.textTitle)
        TextView textTitle;

        public ReserveSkillHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Free-text or numeric input row. quantityWatcher holds the listener added for flag 1 beans,
     * so that a rebind can remove it.
     */
    public class ReserveSkillInputViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView textTitle;
        @BindView(R.id.editContent)
        TypeEditText editContent;
        @BindView(R.id.line)
        View line;
        TextWatcher quantityWatcher;

        public ReserveSkillInputViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Checkbox item row whose bean's price feeds the running total.
     */
    public class ReserveSkillNormalViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.textTitle)
        TypeTextView textTitle;

        public ReserveSkillNormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the user parameter map extended with order_page entries. It returns null when any
     * row fails validation, and the toast for that failure has already been shown by then.
     */
    public ArrayMap<String, Object> getParams() {
        ArrayMap<String, Object> map = HttpUtils.getUserParams();
        boolean isOrderData = checkParams(map);
        if (!isOrderData) return null;
        return map;
    }

    public class ReserveSkillTimeViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView textTitle;
        @BindView(R.id.textContent)
        TypeTextView textContent;

        public ReserveSkillTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Opening the date picker also hides any soft keyboard that an input row left open.
            textContent.setOnClickListener(v -> {
                timeChoice(textContent);
                SystemUtil.hiddenSoftKeyboard(context);

            });
        }
    }

    public class ReserveSkillAddressViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView textTitle;
        @BindView(R.id.textContent)
        TypeTextView textContent;

        public ReserveSkillAddressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Tapping the city opens CityActivity. The row's text itself is set through
            // setAddressViewHolder.
            textContent.setOnClickListener(v -> CityActivity.startThis(context));
        }
    }

    /**
     * Row with a value field and a separate unit field.
     */
    public class ReserveSkillUnitViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView textTitle;
        @BindView(R.id.editContent)
        TypeEditText editContent;
        @BindView(R.id.editUnit)
        TypeEditText editUnit;

        public ReserveSkillUnitViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Picture grid row. pictureData starts with one type-1 item created in the constructor, and
     * setAdapter inserts type-2 pictures before the last item. saveImages lists the URLs already
     * added, so repeated URLs are skipped.
     */
    public class ReserveSkillImageViewHolder extends BaseViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        private PictureAdapter adapter;
        private ArrayList<BasePictureEntity> pictureData = new ArrayList<>();
        private ArrayList<String> saveImages = new ArrayList<>();

        public ReserveSkillImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            BasePictureEntity pictureEntity = new BasePictureEntity();
            pictureEntity.setItemType(1);
            pictureData.add(pictureEntity);
        }


        /**
         * Example: with pictureData [add] and images [a, b], the list becomes [a, b, add]. A later
         * call with [b, c] adds only c, giving [a, b, c, add]. The five-column grid is set up only
         * once, on the first call.
         */
        public void setAdapter(ArrayList<String> images) {
            // 新图片插入到末尾的添加项之前
            Observable.fromIterable(images)
                    .filter(url -> !saveImages.contains(url))
                    .subscribe(url -> {
                        saveImages.add(url);
                        BasePictureEntity picture = new BasePictureEntity();
                        picture.setItemType(2);
                        picture.setUrl(url);
                        pictureData.add(pictureData.size() - 1, picture);
                    });
            if (adapter == null) {
                adapter = new PictureAdapter(context, pictureData);
                adapter.setAutoUpLoad(true);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(5,
                        (int) (30), false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemDeleteListener(position -> {
                    // Removing the URL from saveImages lets a later setAdapter call add it again.
                    String url = saveImages.remove(position);
                });
            } else {
                adapter.setData(pictureData);
            }
        }

    }

    /**
     * Builds a year-month-day picker that opens on the current date and is limited to the range
     * from today to the same day 100 years later.
     */
    private void timeChoice(TypeTextView textContent) {
        Calendar startTime = Calendar.getInstance();
        //系统当前时间
        Calendar endTime = Calendar.getInstance();
        int year = endTime.get(Calendar.YEAR);
        //设置日期范围：从今天起到100年后
        Calendar rangeStartCalendar = Calendar.getInstance();
        rangeStartCalendar.set(year, endTime.get(Calendar.MONTH), endTime.get(Calendar.DAY_OF_MONTH));
        Calendar rangeEndCalendar = Calendar.getInstance();
        rangeEndCalendar.set(year + 100, endTime.get(Calendar.MONTH), endTime.get(Calendar.DAY_OF_MONTH));

        timePickerView = new TimePickerView.Builder(context, (date1, v) -> {
            textContent.setText(DateUtil.formatDate("yyyy-MM-dd", date1));
            // The tag holds the chosen time in epoch seconds as a string, and checkParams sends it
            // as the row's value. For example, 1234567 ms becomes "1234".
            textContent.setTag(String.valueOf(date1.getTime() / 1000L));
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "")
                .isCenterLabel(false) // 是否只显示中间的label
                .setDividerColor(Color.DKGRAY)// 设置分割线的颜色
                .setContentSize(16)
                .setDate(startTime)
                .setRangDate(rangeStartCalendar, rangeEndCalendar)// 起始终止年月日设定
                .setBackgroundId(0x00FFFFFF)//背景设置
                .setDecorView(null)
                .build();
        timePickerView.show();
    }

    /**
     * Walks viewHolders in the order the holders were first bound, which can differ from adapter
     * order. It builds one SkillOrderItemBean per filled row. It returns false with a toast at the
     * first empty required field, text that is too short, or a negative int. It also returns false
     * when items exist but none is checked, or when nothing sets isPass. isPass needs either a
     * checked item or an input row whose bean has type 2 and id 3.
     */
    private boolean checkParams(ArrayMap<String, Object> map) {
        ArrayList<SkillOrderItemBean> list = new ArrayList<>(0);
        int allNormal = 0;
        int chickedNormal = 0;
        boolean isPass = false;
        for (BaseViewHolder viewHolder : viewHolders) {
            //判断是哪一种类型
            //如果是Input，则判断输入框的内容是否有输入
            if (viewHolder instanceof ReserveSkillInputViewHolder) {
                ReserveSkillInputViewHolder temp = (ReserveSkillInputViewHolder) viewHolder;
                String key = temp.textTitle.getText().toString();
                String value = temp.editContent.getText().toString();
                // Only the row with the fixed title may be left empty.
                if (!"\u7279\u6b8a\u8981\u6c42".equals(key) && TextUtils.isEmpty(value)) {
                    Toast.shortShowToast(context, "\u8bf7\u8f93\u5165" + key);
                    return false;
                }
                ReserveSkillBean bean1 = (ReserveSkillBean) temp.textTitle.getTag();
                // With a "min,max" limit, the typed length must reach min. For example, limit
                // "2,20" rejects a single character.
                if (!TextUtils.isEmpty(bean1.getLimit())){
                    String[] split = bean1.getLimit().split(",");
                    if (split.length == 2){
                        int limitStart = Integer.valueOf(split[0]);
                        if (value.length() < limitStart){
                            Toast.shortShowToast(context,"\u5185\u5bb9\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e"+limitStart);
                            return false;
                        }
                    }
                }else{
                    // Without a limit string, the tag from setLimit decides: the value 1 marks an
                    // int row whose value must not be negative.
                    if (temp.editContent.getTag() != null){
                        int limit = (int) temp.editContent.getTag();
                        if (limit == 1){
                            if (Integer.valueOf(value) < 0){
                                Toast.shortShowToast(context, key + "\u4e0d\u80fd\u5c0f\u4e8e"+0);
                                return false;
                            }
                        }else{
                            if (value.length() < limit) {
                                Toast.shortShowToast(context, "\u5185\u5bb9\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e" + limit);
                                return false;
                            }
                        }
                    }
                }
                SkillOrderItemBean bean = new SkillOrderItemBean();
                bean.setId(String.valueOf(bean1.getId()));
                bean.setIndex(String.valueOf(bean1.getIndex()));
                bean.setValue(value);
                list.add(bean);
                // This input row alone satisfies the final completeness check. The
                // at-least-one-item check still applies whenever checkbox rows were bound.
                if (bean1.getType() == 2 && bean1.getId() == 3) {
                    isPass = true;
                }
                continue;
            }
            //如果是Normal，则判断是否有一项选中
            if (viewHolder instanceof ReserveSkillNormalViewHolder) {
                ReserveSkillNormalViewHolder temp = (ReserveSkillNormalViewHolder) viewHolder;
                // Unchecked items add no order entry but still count toward allNormal.
                if (temp.checkbox.isChecked()) {
                    ReserveSkillBean bean1 = (ReserveSkillBean) temp.textTitle.getTag();
                    SkillOrderItemBean bean = new SkillOrderItemBean();
                    bean.setId(String.valueOf(bean1.getId()));
                    bean.setIndex(String.valueOf(bean1.getIndex()));
                    // A checked item sends a fixed text value rather than its price.
                    bean.setValue("\u5df2\u9009\u62e9");
                    list.add(bean);
                    chickedNormal++;
                    isPass = true;
                }
                allNormal++;
                continue;
            }
            if (viewHolder instanceof ReserveSkillUnitViewHolder){
                ReserveSkillUnitViewHolder temp = (ReserveSkillUnitViewHolder) viewHolder;
                String key = temp.textTitle.getText().toString();
                String value = temp.editContent.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    Toast.shortShowToast(context, "\u8bf7\u586b\u5199" + key);
                    return false;
                }
                ReserveSkillBean bean1 = (ReserveSkillBean) temp.textTitle.getTag();
                SkillOrderItemBean bean = new SkillOrderItemBean();
                bean.setId(String.valueOf(bean1.getId()));
                bean.setIndex(String.valueOf(bean1.getIndex()));
                bean.setValue(value);
                list.add(bean);
                continue;
            }
            //如果是image，则把它的图片获取来
            if (viewHolder instanceof ReserveSkillImageViewHolder) {
                ReserveSkillImageViewHolder temp = (ReserveSkillImageViewHolder) viewHolder;
                // Pictures are optional, so no item is added when there are none. Otherwise the
                // URLs are joined with commas; for example, [a, b] gives "a,b".
                ArrayList<String> images = temp.adapter.getImages();
                if (images != null && images.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < images.size(); i++) {
                        stringBuffer.append(images.get(i));
                        if (i != images.size() - 1) {
                            stringBuffer.append(",");
                        }
                    }
                    ReserveSkillBean bean1 = (ReserveSkillBean) temp.recyclerView.getTag();
                    SkillOrderItemBean bean = new SkillOrderItemBean();
                    bean.setId(String.valueOf(bean1.getId()));
                    bean.setIndex(String.valueOf(bean1.getIndex()));
                    bean.setValue(stringBuffer.toString());
                    list.add(bean);
                }
                continue;
            }
            //如果是时间类型，则判断是否有选择
            if (viewHolder instanceof ReserveSkillTimeViewHolder) {
                ReserveSkillTimeViewHolder temp = (ReserveSkillTimeViewHolder) viewHolder;
                String key = temp.textTitle.getText().toString();
                // The value sent is the epoch-seconds tag set by the picker, not the displayed
                // date.
                String value = (String) temp.textContent.getTag();
                if (TextUtils.isEmpty(value)) {
                    Toast.shortShowToast(context, "\u8bf7\u9009\u62e9" + key);
                    return false;
                }
                ReserveSkillBean bean1 = (ReserveSkillBean) temp.textTitle.getTag();
                SkillOrderItemBean bean = new SkillOrderItemBean();
                bean.setId(String.valueOf(bean1.getId()));
                bean.setIndex(String.valueOf(bean1.getIndex()));
                bean.setValue(value);
                list.add(bean);
                continue;
            }
            //如果是地址类型，则判断是否有选择
            if (viewHolder instanceof ReserveSkillAddressViewHolder) {
                ReserveSkillAddressViewHolder temp = (ReserveSkillAddressViewHolder) viewHolder;
                // The value sent is the displayed city text, as set by setAddressViewHolder.
                String value = temp.textContent.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    Toast.shortShowToast(context, "\u8bf7\u9009\u62e9" + temp.textTitle.getText());
                    return false;
                }
                ReserveSkillBean bean1 = (ReserveSkillBean) temp.textTitle.getTag();
                SkillOrderItemBean bean = new SkillOrderItemBean();
                bean.setId(String.valueOf(bean1.getId()));
                bean.setIndex(String.valueOf(bean1.getIndex()));
                bean.setValue(value);
                list.add(bean);

            }
        }
        // This check applies only when checkbox rows were bound. A form without them skips it.
        if (allNormal != 0 && chickedNormal == 0) {
            Toast.shortShowToast(context, "\u8bf7\u81f3\u5c11\u52fe\u9009\u4e00\u9879");
            return false;
        }
        if (!isPass) {
            Toast.shortShowToast(context, "\u8bf7\u5c06\u8ba2\u5355\u586b\u5199\u5b8c\u6574");
            return false;
        }

        // Entries are keyed by their position in the collected list, such as order_page[0] and
        // order_page[1], and each one holds the item bean's toString.
        for (int i = 0; i < list.size(); i++) {
            map.put("order_page[" + i + "]", list.get(i).toString());
        }
        return true;
    }
}

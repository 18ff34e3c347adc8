/*
 * Declares the HTTP endpoints the app calls on its server, as a Retrofit interface in which each
 * method describes one request and the type its JSON reply is parsed into. GET methods take their
 * parameters as a query map or a single id query. POST methods marked form-encoded send a field
 * map as the request body, and one multipart method uploads a file with extra parts. Every method
 * returns an RxJava Observable, and all but the first wrap their payload in BaseEntity, holding a
 * single bean, an ArrayList of beans or a BaseArray of beans. Several paths are declared more than
 * once with different reply types, so the method a caller picks decides how the same JSON is read.
 */
package com.ralrora.cospa.api;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.AreaProvinceBean;
import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.AuthorStatusBean;
import com.ralrora.cospa.bean.BannerBean;
import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.BibleBean;
import com.ralrora.cospa.bean.BlackUserBean;
import com.ralrora.cospa.bean.BoutiqueBean;
import com.ralrora.cospa.bean.CategoryListBean;
import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.bean.CollectionBean;
import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DreamDetailsBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.DynamicFilterBean;
import com.ralrora.cospa.bean.FansAttentionBean;
import com.ralrora.cospa.bean.FeedListBean;
import com.ralrora.cospa.bean.FeedMeBean;
import com.ralrora.cospa.bean.GiftListBean;
import com.ralrora.cospa.bean.GiveGiftBean;
import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.bean.LetterMessageBean;
import com.ralrora.cospa.bean.MainRecommendItemBean;
import com.ralrora.cospa.bean.MainTanItemBean;
import com.ralrora.cospa.bean.MascotBean;
import com.ralrora.cospa.bean.MascotDetailsCommentBean;
import com.ralrora.cospa.bean.MineCommentBean;
import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.OrderListBean;
import com.ralrora.cospa.bean.OtherUserBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.PictureBean;
import com.ralrora.cospa.bean.PropertyBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.bean.RechargeBean;
import com.ralrora.cospa.bean.ReleaseSkillBean;
import com.ralrora.cospa.bean.ReserveSkillBean;
import com.ralrora.cospa.bean.ReserveSkillSuccessBean;
import com.ralrora.cospa.bean.SearchCircleBean;
import com.ralrora.cospa.bean.ShoppingBean;
import com.ralrora.cospa.bean.SkillCommentBean;
import com.ralrora.cospa.bean.SystemLetterBean;
import com.ralrora.cospa.bean.TagAllBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.TanCommentBean;
import com.ralrora.cospa.bean.TokenBean;
import com.ralrora.cospa.bean.UnReadMessageBean;
import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.bean.YaoWanBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseIncomeHistoryEntry;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations, so each method's
 * annotations must agree: a form-encoded method needs a field parameter, a multipart one needs
 * parts, and a GET cannot carry a body. With Retrofit's RxJava call adapter, nothing is sent until
 * the Observable is subscribed, and each new subscription sends the request again. Paths without a
 * leading slash resolve against the base URL's path, while paths with one replace it. The two
 * forms reach the same URL only when the base URL ends at the host.
 */
public interface ApiService {

    /**
     * Unlike every other method here, the reply type is not wrapped in BaseEntity, so the
     * converter maps the whole JSON body straight onto MainRecommendItemBean. Any status or
     * message fields the server sends must be modelled by that bean itself if callers need them.
     * There are no parameters, so every call requests the same URL.
     */
    @GET("/index/dynamic.json")
    Observable<MainRecommendItemBean> getMainRecommendData();

    /**
     * Each map entry becomes one query parameter with its value written through toString. For
     * example, entries a→1 and b→"x" yield ?a=1&b=x in the map's iteration order. Retrofit rejects
     * a null map, a null key or a null value with an IllegalArgumentException when the request is
     * built. Callers must therefore leave an absent parameter out of the map rather than store
     * null for it.
     */
    @GET("/index/banner.json")
    Observable<BaseEntity<ArrayList<BannerBean>>> getMainBanner(@QueryMap ArrayMap<String, Object> map);

    /**
     * Takes no parameters, so the request can't be filtered or narrowed by the caller. The reply
     * arrives as one ArrayList inside BaseEntity, rather than in the BaseArray wrapper that many
     * list endpoints below use, so code reading it can't be shared with those.
     */
    @GET("/index/tantan.json")
    Observable<BaseEntity<ArrayList<MainTanItemBean>>> getMainTanData();

    /**
     * The field map is URL-encoded into the request body as key=value pairs joined by &; for
     * example, a→1 and b→"x" give the body a=1&b=x. The same null rules as the query maps apply.
     * The reply is a single BaseAddressBean, while getAddressList below returns ReceiveAddressBean
     * items. A saved address can't be dropped into that list without conversion or a refetch.
     */
    @FormUrlEncoded
    @POST("/my/member/address.json")
    Observable<BaseEntity<BaseAddressBean>> addOrUpdateAddress(
            @FieldMap ArrayMap<String, Object> map);

    @GET("/")
    Observable<BaseEntity<BaseArray<DemandChangeBean>>> getDemandChange(@Query("id") String id);

    /**
     * Parameters travel in the URL query string, not a form body, so they appear in the request
     * line itself. The payload is declared as Object, so no bean describes it. Callers get
     * whatever untyped value the converter produces and should rely only on the BaseEntity
     * envelope unless they inspect that value themselves.
     */
    @GET("/h5/activity/convertCurrency.json")
    Observable<BaseEntity<Object>> convertCurrency(
            @QueryMap ArrayMap<String, Object> map);

    /**
     * Form-posted like the other writes. The reply shares PaymentsBean with transformCash further
     * down, so any change to that bean affects both this conversion response and the withdrawal
     * response.
     */
    @FormUrlEncoded
    @POST("/my/member/convertPill.json")
    Observable<BaseEntity<PaymentsBean>> convertPill(@FieldMap ArrayMap<String, Object> map);

    /**
     * The reply is a plain ArrayList of ReceiveAddressBean, a different bean from the
     * BaseAddressBean that addOrUpdateAddress returns. Code that refreshes this list after a save
     * has to map between the two or call this method again.
     */
    @GET("/my/member/addressList.json")
    Observable<BaseEntity<ArrayList<ReceiveAddressBean>>> getAddressList(
            @QueryMap ArrayMap<String, Object> map);

    /**
     * Same collection path and same ZanBean reply as postCollect further down. This one has a
     * leading slash and postCollect does not, so the two hit the same URL only when the base URL
     * has no path of its own. If the server's fields for this operation change, both methods'
     * callers must build the map the same way.
     */
    @FormUrlEncoded
    @POST("/my/operate/collection.json")
    Observable<BaseEntity<ZanBean>> collectionOperate(@FieldMap ArrayMap<String, Object> map);

    /**
     * The payload is declared as a bare String. Whatever the server puts there reaches the caller
     * unparsed, and the caller must interpret it itself; no bean in this interface describes its
     * content.
     */
    @FormUrlEncoded
    @POST("/my/pay/order.json")
    Observable<BaseEntity<String>> payThirdOrder(@FieldMap ArrayMap<String, Object> map);

    /**
     * Written without a leading slash, so it resolves relative to the base URL's path as described
     * on the interface. The reply is a RechargeBean, the same bean createThirdPayOrder returns, so
     * one handler can process both replies.
     */
    @FormUrlEncoded
    @POST("my/pay/delta.json")
    Observable<BaseEntity<RechargeBean>> postRecharge(@FieldMap ArrayMap<String, Object> map);

    /**
     * Posts to the checkOrder path and returns a RechargeBean like postRecharge. The form fields
     * this request needs are fixed by the callers and the server, not by this declaration, so the
     * map's contents are the whole contract.
     */
    @FormUrlEncoded
    @POST("/my/pay/checkOrder.json")
    Observable<BaseEntity<RechargeBean>> createThirdPayOrder(@FieldMap ArrayMap<String, Object> map);

    /**
     * 发送验证码
     */
    @GET("/sms.json")
    Observable<BaseEntity<String>> getSms(@QueryMap ArrayMap<String, Object> map);

    /**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("/member/register.json")
    Observable<BaseEntity<TokenBean>> postPhoneRegister(@FieldMap ArrayMap<String, Object> map);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/member/thirdLogin.json")
    Observable<BaseEntity<TokenBean>> postRegister(@FieldMap ArrayMap<String, Object> map);

    /**
     * 手机号登陆
     */
    @FormUrlEncoded
    @POST("/member/login.json")
    Observable<BaseEntity<UserBean>> postPhoneLogin(@FieldMap ArrayMap<String, Object> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/member/pwd.json")
    Observable<BaseEntity<String>> postFindPassWord(@FieldMap ArrayMap<String, Object> map);

    /**
     * 上传单个文件
     */
    @Multipart
    @POST("/upload.json")
    Observable<BaseEntity<PictureBean>> postSinglePicture(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> map);

    /**
     * 获取用户信息
     */
    @GET("/member.json")
    Observable<BaseEntity<UserBean>> getUserInfo(@QueryMap ArrayMap<String, Object> map);


    /**
     * 第三方登录完成绑定
     */
    @FormUrlEncoded
    @POST("/member/bind.json")
    Observable<BaseEntity<UserBean>> postBindPhone(@FieldMap ArrayMap<String, Object> map);

    /**
     * 编辑个人信息
     */
    @FormUrlEncoded
    @POST("my/member/update.json")
    Observable<BaseEntity<UpUserBean>> updateUserInfo(@FieldMap ArrayMap<String, Object> map);

    /**
     * 获取作者当前状态
     */
    @GET("/my/authentication.json")
    Observable<BaseEntity<AuthorStatusBean>> getAuthorStatus(@QueryMap ArrayMap<String, Object> map);

    /**
     * 作者申请
     */
    @FormUrlEncoded
    @POST("/my/authentication.json")
    Observable<BaseEntity<String>> requestAuthor(@FieldMap ArrayMap<String, Object> map);

    /**
     * 作者申请重置
     */
    @GET("/my/authentication/reset.json")
    Observable<BaseEntity<String>> reserveAuthorStatus(@QueryMap ArrayMap<String, Object> map);

    /**
     * 获取绑定状态
     */
    @FormUrlEncoded
    @POST("/my/member/isBind.json")
    Observable<BaseEntity<IsBindBean>> getBindInformation(@FieldMap ArrayMap<String, Object> map);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/my/member/updateTel.json")
    Observable<BaseEntity<String>> modifyPhone(@FieldMap ArrayMap<String, Object> map);

    /**
     * 获取话题列表
     */
    @GET("/tag.json")
    Observable<BaseEntity<TagAllBean>> getTag();

    /**
     * 发布普通动态
     */
    @FormUrlEncoded
    @POST("my/dynamic.json")
    Observable<BaseEntity<Object>> postReleaseDynamic(@FieldMap ArrayMap<String, Object> map);

    /**
     * 编辑普通动态
     */
    @FormUrlEncoded
    @POST("/my/dynamic/update.json")
    Observable<BaseEntity<DynamicBean>> postUpdateDynamic(@FieldMap ArrayMap<String, Object> map);

    /**
     * 动态投币给用户
     */
    @FormUrlEncoded
    @POST("my/dynamic/tip.json")
    Observable<BaseEntity<GiveGiftBean>> postFeedDynamic(@FieldMap ArrayMap<String, Object> map);

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("my/operate/social.json")
    Observable<BaseEntity<AttentionBean>> postAttention(@FieldMap ArrayMap<String, Object> map);

    /**
     * 我的 - 评论
     */
    @GET("/my/member/comment.json")
    Observable<BaseEntity<BaseArray<MineCommentBean>>> getMineComment(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - 获取未读消息数量
     */
    @GET("/my/member/GetReadCount.json")
    Observable<BaseEntity<UnReadMessageBean>> getMessageUnReadCount(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - 获取投币明细
     */
    @GET("/my/member/tip.json")
    Observable<BaseEntity<BaseArray<FeedMeBean>>> getTipList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 请求应用配置
     */
    @GET("/app.json")
    Observable<BaseEntity<AppBean>> getAppConfig(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - 我的Dm列表
     */
    @GET("/member/tantan.json")
    Observable<BaseEntity<BaseArray<TanBean>>> getTan(@QueryMap ArrayMap<String, Object> map);

    /**
     * 用户搜索界面，请求, 动态搜索，Dm搜索
     */
    @GET("/index/search.json")
    Observable<BaseEntity<BaseArray<UserBean>>> getUserSearchData(@QueryMap ArrayMap<String, Object> map);

    /**
     * Shares /index/search.json with getUserSearchData and getDynamicSearchData. Retrofit chooses
     * how to parse the reply only from the method's return type, never from the query. The map
     * passed here must therefore ask the server for results shaped like TanBean; otherwise the
     * converter will read user or circle items into TanBean fields.
     */
    @GET("/index/search.json")
    Observable<BaseEntity<BaseArray<TanBean>>> getTanTanSearchData(@QueryMap ArrayMap<String, Object> map);

    /**
     * The third method on the same search endpoint, this time parsed as SearchCircleBean. The
     * three methods differ only in reply type. A further kind of search result needs its own
     * method and bean, because changing one of these would change how every caller of that method
     * reads its results.
     */
    @GET("/index/search.json")
    Observable<BaseEntity<BaseArray<SearchCircleBean>>> getDynamicSearchData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 推荐的用户
     */
    @GET("/index/recommend.json")
    Observable<BaseEntity<ArrayList<AttentionUserBean>>> getRecommendAttentionData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 个人信息 - 根据id获取用户信息
     */
    @GET("/member/userInfo.json")
    Observable<BaseEntity<ArrayList<ChatUserBean>>> getUserInfoById(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 请求类目
     */
    @GET("/demand/releaseCategory.json")
    Observable<BaseEntity<ArrayList<PropertyBean>>> getReleaseCategoryData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 请求属性
     */
    @GET("/demand/property.json")
    Observable<BaseEntity<ArrayList<DynamicFilterBean>>> getPropertyData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 请求过滤器属性
     */
    @GET("/dynamic/filter.json")
    Observable<BaseEntity<ArrayList<DynamicFilterBean>>> getDynamicFilter(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 用户动态列表
     */
    @GET("/member/dynamic.json")
    Observable<BaseEntity<BaseArray<DynamicBean>>> getDynamic(@QueryMap ArrayMap<String, Object> map);

    /**
     * 礼物列表
     */
    @GET("/tip_gift.json")
    Observable<BaseEntity<ArrayList<GiftListBean>>> getGiftList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 首页列表
     */
    @GET("/dynamic/list.json")
    Observable<BaseEntity<BaseArray<DynamicBean>>> getMainDynamicData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 详情
     */
    @GET("/dynamic.json")
    Observable<BaseEntity<DynamicDetailsBean>> getDynamicDetailsData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 投币列表
     */
    @GET("/dynamic/tipList.json")
    Observable<BaseEntity<BaseArray<FeedListBean>>> getDynamicFeedList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 评论
     */
    @GET("/comment.json")
    Observable<BaseEntity<BaseArray<DynamicCommentBean>>> getCommentList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 回复列表
     */
    @GET("/comment/child.json")
    Observable<BaseEntity<BaseArray<DynamicCommentBean>>> getChildComment(@QueryMap ArrayMap<String, Object> map);

    /**
     * 动态 - 发布评论
     */
    @FormUrlEncoded
    @POST("my/operate/comment.json")
    Observable<BaseEntity<Object>> postReleaseDynamicComment(@FieldMap ArrayMap<String, Object> map);

    /**
     * 动态 - 浏览次数
     */
    @FormUrlEncoded
    @POST("my/dynamic/accessRoll.json")
    Observable<BaseEntity<Object>> postAccessRoll(@FieldMap ArrayMap<String, Object> map);

    /**
     * 动态 - 点赞
     */
    @FormUrlEncoded
    @POST("/my/operate/dynamicLike.json")
    Observable<BaseEntity<ZanBean>> postDynamicZan(@FieldMap ArrayMap<String, Object> map);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("my/operate/collection.json")
    Observable<BaseEntity<ZanBean>> postCollect(@FieldMap ArrayMap<String, Object> map);

    /**
     * 首页 - 闲置
     */
    @GET("/demand/idle.json")
    Observable<BaseEntity<ArrayList<String>>> getIdleData();

    /**
     * 首页 - 推荐
     */
    @GET("/demand/recommend.json")
    Observable<BaseEntity<ArrayList<DemandRecommendBean>>> getRecommendData(@Query("id") String id);

    /**
     * 首页 - 精选Dm
     */
    @GET("/demand/chose.json")
    Observable<BaseEntity<ArrayList<BoutiqueBean>>> getBoutiqueData(@Query("id") String id);

    /**
     * 举报（动态等）
     */
    @FormUrlEncoded
    @POST("/report.json")
    Observable<BaseEntity<String>> tipOffs(@FieldMap ArrayMap<String, Object> map);

    /**
     * 发布技能
     */
    @FormUrlEncoded
    @POST("my/demand/skill.json")
    Observable<BaseEntity<Object>> postReleaseSkill(@FieldMap ArrayMap<String, Object> map);

    /**
     * 获取订单数据
     */
    @GET("/my/tantan_order.json")
    Observable<BaseEntity<ChatOrderBean>> getChatOrderData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 发布吉祥物
     */
    @FormUrlEncoded
    @POST("/my/demand/adorable.json")
    Observable<BaseEntity<MascotBean>> postReleaseMascot(@FieldMap ArrayMap<String, Object> map);

    /**
     * 订单列表
     */
    @GET("my/tantan_order/list.json")
    Observable<BaseEntity<BaseArray<OrderListBean>>> getOrderListData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 订单详情
     */
    @GET("/my/tantan_order.json")
    Observable<BaseEntity<OrderDetailsBean>> getOrderDetailsData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 订单评价
     */
    @GET("my/tantan_order/evaluate.json")
    Observable<BaseEntity<SkillCommentBean>> getSkillComment(@QueryMap ArrayMap<String, Object> map);

    /**
     * 请求技能分类
     */
    @GET("/demand/categoryProperty.json")
    Observable<BaseEntity<ReleaseSkillBean>> getSkillProperty(@QueryMap ArrayMap<String, Object> map);

    /**
     * 请求技能规则
     */
    @GET("/tantan_order/tpl.json")
    Observable<BaseEntity<ArrayList<ReserveSkillBean>>> getSkillRule(@QueryMap ArrayMap<String, Object> map);

    /**
     * 预定技能
     */
    @FormUrlEncoded
    @POST("my/tantan_order.json")
    Observable<BaseEntity<ReserveSkillSuccessBean>> postCreateSkillOrder(@FieldMap ArrayMap<String, Object> map);

    /**
     * 预定吉祥物
     */
    @FormUrlEncoded
    @POST("my/tantan_order/adorable.json")
    Observable<BaseEntity<ChatOrderBean>> postCreateMascotOrder(@FieldMap ArrayMap<String, Object> map);

    /**
     * 更新订单状态
     */
    @FormUrlEncoded
    @POST("/my/tantan_order/update.json")
    Observable<BaseEntity<PayOrderBean>> upOrderData(@FieldMap ArrayMap<String, Object> map);

    /**
     * 我的 - Dm - Dm广场相关
     */
    @GET("/demand/choseList.json")
    Observable<BaseEntity<BaseArray<TanBean>>> getBoutiqueList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - Dm - Dm总广场相关
     */
    @GET("/demand/search.json")
    Observable<BaseEntity<BaseArray<TanBean>>> getDemandList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - Dm - Dm分类列表
     */
    @GET("/demand/search.json")
    Observable<BaseEntity<BaseArray<CategoryListBean>>> getCategoryList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - Dm - Dm分类
     */
    @GET("/demand/category.json")
    Observable<BaseEntity<DemandCategoryBean>> getDemandCategory(@Query("id") String id);

    /**
     * 我的 - Dm - Dm详情页
     */
    @GET("/demand.json")
    Observable<BaseEntity<DemandDetailsBean>> getDemandDetails(@QueryMap ArrayMap<String, Object> map);

    /**
     * Dm详情 - 评论列表
     */
    @GET("/demand/evaluate.json")
    Observable<BaseEntity<BaseArray<TanCommentBean>>> getDemandCommentList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("/feedback.json")
    Observable<BaseEntity<Object>> sendSuggestion(@FieldMap ArrayMap<String, Object> map);

    /**
     * 我的 -  充值 - 请求配置
     */
    @GET("/pay/payConfig.json")
    Observable<BaseEntity<ArrayList<YaoWanBean>>> getYaoWanConfig();

    /**
     * 我的 - 圣经
     */
    @GET("/index/slayTips.json")
    Observable<BaseEntity<BaseArray<BibleBean>>> getBibleList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - 土豪榜
     */
    @GET("/demand/slay.json")
    Observable<BaseEntity<ShoppingBean>> getShopping(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - 收藏列表
     */
    @GET("/my/member/collection.json")
    Observable<BaseEntity<BaseArray<CollectionBean>>> getCollectionData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - Dm - 收藏列表
     */
    @GET("/my/member/collection.json")
    Observable<BaseEntity<BaseArray<TanBean>>> getCollectionTanData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - Tan - 他人的主页
     */
    @GET("/member/ta.json")
    Observable<BaseEntity<OtherUserBean>> getOtherUserDate(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - 私信详情
     */
    @GET("/my/member/private.json")
    Observable<BaseEntity<BaseArray<SystemLetterBean>>> getLetterDetailList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 我的 - 私信消息列表
     */
    @GET("/my/member/privateList.json")
    Observable<BaseEntity<ArrayList<LetterMessageBean>>> getLetterList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 用户是否在黑名单中
     */
    @FormUrlEncoded
    @POST("/my/member/isBlack.json")
    Observable<BaseEntity<IsBlackUserBean>> isBlackUser(@FieldMap ArrayMap<String, Object> map);

    /**
     * 设置黑名单
     */
    @FormUrlEncoded
    @POST("/my/member/black.json")
    Observable<BaseEntity<IsBlackUserBean>> setBlackUser(@FieldMap ArrayMap<String, Object> map);

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("/my/member/report.json")
    Observable<BaseEntity<String>> tipOffsUser(@FieldMap ArrayMap<String, Object> map);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/my/member/withdrawal.json")
    Observable<BaseEntity<PaymentsBean>> transformCash(@FieldMap ArrayMap<String, Object> map);

    /**
     * 收支明细
     */
    @FormUrlEncoded
    @POST("/my/member/account.json")
    Observable<BaseEntity<BaseIncomeHistoryEntry>> getIncomeHistoryList(@FieldMap ArrayMap<String, Object> map);

    /**
     * 黑名单列表
     */
    @GET("/my/member/blackList.json")
    Observable<BaseEntity<BaseArray<BlackUserBean>>> getBlackList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 第三方绑定
     */
    @GET("/my/member/bindSocial.json")
    Observable<BaseEntity<String>> bindThirdAccount(@QueryMap ArrayMap<String, Object> map);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("/my/operate/commentLike.json")
    Observable<BaseEntity<ZanBean>> postCommentZan(@FieldMap ArrayMap<String, Object> map);

    /**
     * 获取省份列表
     */
    @GET("/member/region.json")
    Observable<BaseEntity<ArrayList<AreaProvinceBean>>> getAreaList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 获取关注列表
     */
    @GET("/my/member/following.json")
    Observable<BaseEntity<BaseArray<FansAttentionBean>>> getAttentionList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 获取粉丝列表
     */
    @GET("/my/member/follower.json")
    Observable<BaseEntity<BaseArray<FansAttentionBean>>> getFansList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 支持梦想
     */
    @FormUrlEncoded
    @POST("/my/zc/support.json")
    Observable<BaseEntity<DreamDetailsBean>> supportDream(@FieldMap ArrayMap<String, Object> map);

    /**
     * 获取梦想列表
     */
    @GET("/zc/list.json")
    Observable<BaseEntity<BaseArray<DreamBean>>> getDreamData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 请求梦想详情
     */
    @GET("/zc.json")
    Observable<BaseEntity<DreamDetailsBean>> getDreamDetailsData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 获取梦想投币用户列表
     */
    @GET("/zc/supportList.json")
    Observable<BaseEntity<BaseArray<FeedListBean>>> getDreamFeedList(@QueryMap ArrayMap<String, Object> map);

    /**
     * 答题解锁动态
     */
    @FormUrlEncoded
    @POST("/my/dynamic/accessAnswer.json")
    Observable<BaseEntity<DynamicDetailsBean>> unLockByAnswer(@FieldMap ArrayMap<String, Object> map);

    /**
     * 我的 - Dm - 编辑Dm
     */
    @FormUrlEncoded
    @POST("/my/demand/update.json")
    Observable<BaseEntity<TanBean>> updateTan(@FieldMap ArrayMap<String, Object> map);

    /**
     * 首页 - 梦想
     */
    @GET("/zc/list.json")
    Observable<BaseEntity<BaseArray<DreamBean>>> getMainDream(@QueryMap ArrayMap<String, Object> map);

    /**
     * 用户的梦想
     */
    @GET("/member/zc.json")
    Observable<BaseEntity<ArrayList<DreamBean>>> getDream(@QueryMap ArrayMap<String, Object> map);

    /**
     * 吉祥物详情 - 获取评论列表
     */
    @GET("/bbs.json")
    Observable<BaseEntity<BaseArray<MascotDetailsCommentBean>>> getMascotBbsData(@QueryMap ArrayMap<String, Object> map);

    /**
     * 吉祥物详情 - 发布评论
     */
    @FormUrlEncoded
    @POST("my/operate/bbs.json")
    Observable<BaseEntity<Object>> postReleaseBbs(@FieldMap ArrayMap<String, Object> map);

}

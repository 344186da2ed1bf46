/*
 * Retrofit interface declaring the server calls; each method maps an HTTP verb and path to a typed
 * answer, and Retrofit builds the implementation. Every call returns an RxJava Observable of
 * ResponseData, so a request only goes out when a caller subscribes, and the caller must check
 * status before reading data. Methods are grouped into user and files, recorded courses, cards and
 * live courses. The two paged list calls take a page query and answer BaseListData.
 */
package com.velvaza.education.http.api;

import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.CurriculumOrderForm;
import com.velvaza.education.entity.curriculum.VodCurriculumDetail;
import com.velvaza.education.entity.curriculum.VodId;
import com.velvaza.education.entity.home.HomeRecordingCoursesData;
import com.velvaza.education.entity.home.VodCurriculumVos;
import com.velvaza.education.entity.live.LiveDetailData;
import com.velvaza.education.entity.live.LiveIndexData;
import com.velvaza.education.entity.live.PostSaveLiveRecordData;
import com.velvaza.education.entity.live.PostSaveVodRecordData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.entity.pay.PayResultData;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.entity.user.BabyData;
import com.velvaza.education.entity.user.LoginData;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.BaseListData;
import com.velvaza.education.http.ResponseData;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The app's calls to the server (relative to ApiServer's base URL). Every call but sendCaptcha,
 * loginAndRegister and getConfigContent needs the token header.
 */
public interface IApi {

    /* ---------------- user ---------------- */
    @GET("sendCaptcha")
    Observable<ResponseData<Object>> sendCaptcha(@Query("type") String type, @Query("phone") String phone);

    /** Answers the token. */
    @POST("loginAndRegister")
    Observable<ResponseData<String>> loginAndRegister(@Body LoginData data);

    /**
     * Takes no user id, so the server must tell which user it is from the token header.
     */
    @GET("queryUser")
    Observable<ResponseData<UserInfo>> queryUser();

    /**
     * Sends the same LoginData type as loginAndRegister, filled here with id, nickName and
     * portrait instead.
     */
    @POST("updateUser")
    Observable<ResponseData<String>> updateUser(@Body LoginData data);

    /**
     * One of the three calls that need no token. The flag picks the config value; for example
     * INDEX_SMAIL_IMGS answers JSON array text whose items map to SmailConfigData.ImgConfigBean.
     */
    @GET("getConfigContent")
    Observable<ResponseData<String>> getConfigContent(@Query("flag") String flag);

    /** Answers the stored file's path under the file prefix. */
    @Multipart
    @POST("uploadFile")
    Observable<ResponseData<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Same multipart shape as uploadFile: one part in, one string out.
     */
    @Multipart
    @POST("updateFileWatermark")
    Observable<ResponseData<String>> updateFileWatermark(@Part MultipartBody.Part file);

    /**
     * The answer is a plain List, not a BaseListData page, so all the children come in one answer.
     */
    @GET("queryMyBabies")
    Observable<ResponseData<List<BabyData>>> queryMyBabies();

    @GET("queryUserSig")
    Observable<ResponseData<String>> queryUserSig();

    /* ---------------- recorded courses ---------------- */
    @GET("queryCurriculumIndex")
    Observable<ResponseData<HomeRecordingCoursesData>> queryCurriculumIndex();

    /**
     * Paged: page and type go as query values, and BaseListData.lastPage tells when to stop asking
     * for more.
     */
    @GET("queryTypeVodCurriculum")
    Observable<ResponseData<BaseListData<VodCurriculumVos>>> queryTypeVodCurriculum(@Query("page") int page, @Query("type") int type);

    /** Answers an HTML page. */
    @GET("queryExcellentWork")
    Observable<ResponseData<String>> queryExcellentWork();

    /**
     * The course id goes as a String here, while queryVodCurriculumCoupon takes an int; either way
     * it ends up as the same query text.
     */
    @GET("queryVodCurriculumDetail")
    Observable<ResponseData<VodCurriculumDetail>> queryVodCurriculumDetail(@Query("curriculumId") String curriculumId);

    /**
     * Answers a VodId with the file id, play key, app id and URL for one content.
     */
    @GET("queryVodId")
    Observable<ResponseData<VodId>> queryVodId(@Query("contentId") String contentId);

    /**
     * All four values go as query parameters even though this is a POST, so the request has no
     * body.
     */
    @POST("recordPlay")
    Observable<ResponseData<String>> recordPlay(@Query("curriculumId") String curriculumId, @Query("lastPlayTime") String lastPlayTime,
                                                @Query("recordChannel") int recordChannel, @Query("contentId") String contentId);

    /**
     * A null payParam in the answer means the purchase is already done; otherwise payParam goes to
     * the pay channel named by the form's payType.
     */
    @POST("applyCurriculum")
    Observable<ResponseData<PayResultData>> applyCurriculum(@Body CurriculumOrderForm form);

    /**
     * Answers a single CardData, not a list as getCurriculumCard does.
     */
    @GET("queryVodCurriculumCoupon")
    Observable<ResponseData<CardData>> queryVodCurriculumCoupon(@Query("curriculumId") int curriculumId);

    @POST("curriculumBindBaby")
    Observable<ResponseData<String>> curriculumBindBaby(@Query("babyId") Integer babyId, @Query("curriculumId") int curriculumId);

    @POST("shareVodCurriculum")
    Observable<ResponseData<CardData>> shareVodCurriculum(@Query("curriculumId") String curriculumId);

    /* ---------------- cards ---------------- */
    /** Cards waiting to be claimed. */
    @GET("getMyCard")
    Observable<ResponseData<List<CardData>>> getMyCard();

    /**
     * Posts a whole CardData as the body rather than only its id.
     */
    @POST("drawCard")
    Observable<ResponseData<String>> drawCard(@Body CardData card);

    @GET("getCurriculumCard")
    Observable<ResponseData<List<CardData>>> getCurriculumCard(@Query("curriculumId") int curriculumId);

    /**
     * code goes as a query value on a POST, and the answer is a single CardData.
     */
    @POST("shareGetCard")
    Observable<ResponseData<CardData>> shareGetCard(@Query("code") String code);

    /* ---------------- live courses ---------------- */
    @GET("liveIndex")
    Observable<ResponseData<LiveIndexData>> liveIndex();

    /**
     * Paged like queryTypeVodCurriculum, but by page alone.
     */
    @GET("historyLive")
    Observable<ResponseData<BaseListData<SowingCulumVos>>> historyLive(@Query("page") int page);

    /**
     * Takes the course id as an int, while queryLiveCurriculumCoupon takes it as a String.
     */
    @GET("queryLiveDetail")
    Observable<ResponseData<LiveDetailData>> queryLiveDetail(@Query("curriculumId") int curriculumId);

    /**
     * Answers LivePushUrlData, whose liveStatus codes differ from those in SowingCulumVos.
     */
    @GET("queryLiveSowingInfo")
    Observable<ResponseData<LivePushUrlData>> queryLiveSowingInfo(@Query("sowingCulumId") int sowingCulumId);

    /**
     * The body carries the session, its course and the seconds played.
     */
    @POST("saveVodRecord")
    Observable<ResponseData<String>> saveVodRecord(@Body PostSaveVodRecordData data);

    @POST("saveLiveRecord")
    Observable<ResponseData<String>> saveLiveRecord(@Body PostSaveLiveRecordData data);

    @GET("queryLiveCurriculumCoupon")
    Observable<ResponseData<CardData>> queryLiveCurriculumCoupon(@Query("curriculumId") String curriculumId);

    /**
     * Same form and answer types as applyCurriculum, posted to a separate path.
     */
    @POST("applyLiveCurriculum")
    Observable<ResponseData<PayResultData>> applyLiveCurriculum(@Body CurriculumOrderForm form);

    /**
     * Has the same parameters as curriculumBindBaby, and likewise a null babyId is dropped from
     * the query.
     */
    @POST("bindBaby")
    Observable<ResponseData<String>> bindBaby(@Query("babyId") Integer babyId, @Query("curriculumId") int curriculumId);

    /**
     * Same shape as shareVodCurriculum, with the id as a String and a CardData answer.
     */
    @POST("shareLiveCurriculum")
    Observable<ResponseData<CardData>> shareLiveCurriculum(@Query("curriculumId") String curriculumId);

    /** Answers the room picture's path under the file prefix; a room's id is its teacher's id. */
    @GET("queryLivePic")
    Observable<ResponseData<String>> queryLivePic(@Query("liveId") int liveId);
}

package com.velvaza.education.http.api;

import com.velvaza.education.entity.teacher.ChildWorkData;
import com.velvaza.education.entity.teacher.LivePushUrlData;
import com.velvaza.education.entity.teacher.OfflineBabies;
import com.velvaza.education.entity.teacher.TeacherLiveList;
import com.velvaza.education.entity.teacher.TeacherOffLine;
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
 * The teacher's calls to the server; each needs the token of a teacher user.
 */
public interface ITeacherApi {

    @GET("teacher/queryMyLiveList")
    Observable<ResponseData<List<TeacherLiveList>>> queryMyLiveList();

    @GET("teacher/queryListOffline")
    Observable<ResponseData<List<TeacherOffLine>>> queryListOffline();

    @GET("teacher/queryLivePushUrl")
    Observable<ResponseData<LivePushUrlData>> queryLivePushUrl(@Query("sowingCulumId") int sowingCulumId);

    /** liveStatus: 1 not started, 2 live, 3 (or 0) ended. */
    @POST("teacher/changeLiveCurriculumStatus")
    Observable<ResponseData<Object>> changeLiveCurriculumStatus(@Query("sowingCulumId") int sowingCulumId, @Query("liveStatus") int liveStatus);

    @GET("teacher/queryOfflineBabies")
    Observable<ResponseData<List<OfflineBabies>>> queryOfflineBabies(@Query("offlineClassId") long offlineClassId);

    /** babyIds: comma-joined. */
    @POST("teacher/babySignIn")
    Observable<ResponseData<String>> babySignIn(@Query("babyIds") String babyIds, @Query("offlineClassId") long offlineClassId);

    /** date: a time (millis) in the day. */
    @GET("teacher/listOfflineClassProduction")
    Observable<ResponseData<List<ChildWorkData>>> listOfflineClassProduction(@Query("offlineClassId") String offlineClassId, @Query("date") String date);

    /** Answers the saved work's id. */
    @POST("teacher/saveProduction")
    Observable<ResponseData<String>> saveProduction(@Body ChildWorkData data);

    @POST("teacher/saveProductions")
    Observable<ResponseData<String>> saveProductions(@Body List<ChildWorkData> data);

    /** Stores the picture of the teacher's own room (its id is the teacher's id); answers its path under the file prefix. */
    @Multipart
    @POST("teacher/liveUploadFile")
    Observable<ResponseData<String>> liveUploadFile(@Part MultipartBody.Part file, @Query("liveId") Integer liveId);
}

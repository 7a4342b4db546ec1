/*
 * Retrofit interface with one GET for the habit statistic configuration list, sent with the
 * "recipe" Domain-Name header and returned as an RxJava Observable.
 */
package com.ralredex.dietplan.repository.api.service;

import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.habit.HabitStatisticConfig;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ApiService {
    @Headers({"Domain-Name: recipe"})
    @GET("api/record/habit")
    Observable<CysResponse<List<HabitStatisticConfig>>> getHabitConfig();
}

package com.ralredex.dietplan.repository.api.service;

import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.habit.HabitStatisticConfig;

import d.a.e_2;

import java.util.List;

import l.c0.GET;
import l.c0.Headers;

public interface ApiService {
    /**
     * This header value must stay equal to DomainManager.RECIPE_DOMAIN; change both together.
     */
    @Headers({"Domain-Name: recipe"})
    @GET("api/record/habit")
    e_2<CysResponse<List<HabitStatisticConfig>>> getHabitConfig();
}

/*
 * Base interface for models. Its apiService field is implicitly static and final, so one client
 * instance is shared by every implementing model.
 */
package com.ralrora.cospa.mvp.base;

import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.network.RetrofitUtil;

public interface BaseModel {
    ApiService apiService = RetrofitUtil.getInstance(ApiService.class);
}

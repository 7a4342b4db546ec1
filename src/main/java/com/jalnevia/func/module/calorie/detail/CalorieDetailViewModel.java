/*
 * View model whose data holds the CalorieDetail that the detail fragment renders.
 */
package com.jalnevia.func.module.calorie.detail;

import com.jalnevia.func.base.viewmodel.BaseViewModel;

public class CalorieDetailViewModel extends BaseViewModel<CalorieDetail> {
}

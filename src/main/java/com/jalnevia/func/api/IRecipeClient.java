/*
 * Contract for a recipe client identified by clientTag: it holds an IRecipeCallback, starts meal,
 * sport and edit flows, receives add and edit results, and is released by onHandleRelease.
 */
package com.jalnevia.func.api;

import android.content.Context;

import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;

public interface IRecipeClient {

  void setCallback(IRecipeCallback callback);

  String clientTag();

  void onHandleAdd(CalorieMenu result);

  void onHandleEdit(CalorieMenuFood result);

  void startEditCalorie(Context context, String date, long type, CalorieMenuFood data);

  void addMealsCalorie(String date, long type);

  void addSportCalorie(long type);

  void onHandleRelease();
}

/*
 * Shows one category of calorie list items in a paged RecyclerView, optionally starting from a
 * list handed in by the caller. newInstance packs the category, the preloaded list, the check flag
 * and the title into the arguments, and onHandleArguments unpacks them into the public fields.
 * onInitializeView then builds the adapter and the retry and load-more hooks, and observes the
 * view model's live data through a CalorieListObserver that is given this fragment.
 * performDataRequest either renders the preloaded items or requests currentPage. Every request
 * goes through loadPage, which does nothing until the view model exists.
 */
package com.jalnevia.func.module.calorie.check;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calorie.bridge.CalorieListAdapter;
import app.calorie.bridge.CalorieListObserver;

import com.jalnevia.func.R;
import com.jalnevia.func.base.fragment.BaseFuncKitFragment;
import com.jalnevia.func.base.recyclerview.RecipeLoadMoreRecyclerView;
import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.base.widget.loading.RecipeLoadingLayout;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class CalorieListFragment extends BaseFuncKitFragment {
    //分类id
    public String sortId;
    /**
     * Sent as the search name instead of sortId when sortId is "-1"; stays null if no category was
     * passed.
     */
    public String sortName;
    /**
     * Copied into the adapter's detailMode when the adapter is built.
     */
    public boolean checkable;
    public CalorieListAdapter adapter;
    //用于加载当前页数
    public int currentPage = 1;
    //总页数
    public int pageNum = 1;
    /**
     * Rows handed to the adapter; they are filled from the preloaded list in onHandleArguments.
     * Whether the list is empty decides both whether performDataRequest fetches and how
     * showNoMoreData reacts.
     */
    public List<CalorieListItemBean> items = new ArrayList<>();
    /**
     * Also decides sport mode, because isSportSort looks for a fixed marker substring in it;
     * showData passes it to the adapter as mealType.
     */
    public String title;
    public RecipeLoadingLayout loadingLayout;
    public CalorieListViewModel viewModel;
    public RecipeLoadMoreRecyclerView recyclerView;
    public String imageHost;
    public IDataCallBack dataCallBack = null;
    /**
     * Passed as the second argument to dataCallBack.dataSize when nothing was found; nothing in
     * this class changes it from 0.
     */
    public int dataCount = 0;
    /**
     * 拿传值，先准备sortBean和list
     * @param sortBean
     * @param list
     * @param checkMode
     * @param title
     * @return
     */
    public static CalorieListFragment newInstance(CalorieSortBean sortBean, CalorieListBean list,boolean checkMode,String title) {
        //用于隐式传值
        Bundle args = new Bundle();
        // Both beans travel as Serializable and come back through getSerializable and a cast in
        // onHandleArguments, so the keys here must match the ones read there.
        args.putSerializable("sort_bean",sortBean);
        args.putSerializable("list_bean", list);
        args.putBoolean("isCheck", checkMode);
        args.putString("title", title);
        CalorieListFragment fragment = new CalorieListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void  onHandleArguments(@NonNull Bundle arguments) {
        // Missing keys give false and null, so a fragment built without arguments has no sort id
        // or title and is not in check mode.
        checkable = arguments.getBoolean("isCheck");
        title = arguments.getString("title");
        CalorieSortBean sortBean = (CalorieSortBean) arguments.getSerializable("sort_bean");//如果为空返回null
        if (sortBean != null) {
            //调用sortBean的Id
            sortId = String.valueOf(sortBean.getId());
            sortName = sortBean.getName();
        }
        CalorieListBean list = (CalorieListBean) arguments.getSerializable("list_bean");
        if (list != null) {
            //未开始的一些配置，比如分页数等等
            //分页数
            pageNum = list.getInfo() != null ? list.getInfo().pageNum : 1;
            //网络请求数据的host
            imageHost = list.getInfo() != null ? list.getInfo().imageHost : "";
            // With a preloaded list, currentPage starts at 1. The first load-more then asks for
            // page 2, and a retry asks for page 1.
            currentPage = 1;
            List<CalorieListItemBean> list1 = list.getList();
            // A null or empty list leaves items empty, so performDataRequest fetches from the
            // server instead of showing nothing.
            if (list1 != null && !list1.isEmpty()) {
                items.clear();
                items.addAll(list1);
            }
        }

    }


    @Override
    public int provideContentView() {
        return R.layout.recipe_fragment_calorie_list;
    }

    @Override
    public void onInitializeView(final View rootView) {

        //loadinglayout加载的布局
        loadingLayout = rootView.findViewById(R.id.func_kit_loading_layout);
        if (loadingLayout != null) {
            loadingLayout.setClickListener(new RecipeLoadingLayout.IClickListener() {
                @Override
                public void onErrorBtnClick() {
                    // Retries whatever page is current, for example page 1 after a failed first
                    // load.
                    loadPage(currentPage);
                }
            });
        }
        //展示布局
        recyclerView = rootView.findViewById(R.id.rv_list);
        // The adapter is only created when the fragment has a context; showData skips all adapter
        // work while it is null.
        if (getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
            adapter = new CalorieListAdapter(getActivity());
            // Both modes are read from fields set in onHandleArguments, so those must be filled
            // before this runs.
            adapter.detailMode = checkable;
            adapter.sportMode = isSportSort();
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView != null) {
            recyclerView.setOnLoadMoreListener(new RecipeLoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Asks for the next page only while pages remain: with pageNum 3, currentPage
                    // 2 requests page 3 and currentPage 3 requests nothing. This listener does not
                    // advance currentPage itself.
                    if (currentPage < pageNum) {
                        loadPage(currentPage + 1);
                    }
                }
            });
        }

        //获取到关联的viewModel类
        viewModel = BaseViewModel.getViewModel(this, CalorieListViewModel.class);
        // Posted results reach the observer on the main thread, bound to this fragment's
        // lifecycle.
        viewModel.liveData.observe(this, new CalorieListObserver(this));

    }
    /**
     * 往外暴露的接口请求
     * @param pageNo
     */
    public final void loadPage(int pageNo) {
        // Before onInitializeView has created the view model, a call here sends no request.
        if (viewModel != null) {
            // Sort id "-1" switches to a name search that sends the name with an empty id;
            // otherwise the id is sent with an empty name. The order name, id, page, type matches
            // the indexes requestList reads.
            if (TextUtils.equals("-1", sortId)) {
                viewModel.requestList(sortName, "", String.valueOf(pageNo),getSortType());
            } else {
                viewModel.requestList("", sortId, String.valueOf(pageNo),getSortType());
            }
        }
    }

    public final String getSortType() {
        // The view model compares this with "sport" to choose the sport endpoint; any other
        // category sends an empty type.
        if (isSportSort()) {
            return "sport";
        }
        return "";
    }

    public final boolean isSportSort() {
        // True only for a non-empty title containing the marker substring; a null title means an
        // ordinary category.
        return !TextUtils.isEmpty(title) && title.contains("运动");
    }

    /**
     * 查询结果没有更多内容
     */
    public final void showNoMoreData() {
        if (TextUtils.equals(sortId, "-1")) {
        } else {
        }
        // Ends the pending load-more before deciding what to show.
        if (recyclerView != null) {
            recyclerView.finishLoadMore(false);
        }
        // With no rows at all, the callback is told the size is 0 and the error layout appears,
        // except inside CalorieSearchActivity. With rows, only a short toast is shown and the list
        // stays as it is.
        if (items == null || items.isEmpty()) {//没有数据
            if (dataCallBack != null) {
                dataCallBack.dataSize(0, dataCount);
            }
            if (loadingLayout != null && !(getActivity() instanceof CalorieSearchActivity)) {
                loadingLayout.showError();
            }
        } else {//有数据
            Toast.makeText(getContext(), "无更多数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void performDataRequest() {
        // Items preloaded from the arguments skip the first request entirely.
        if (items.isEmpty()) {
            //如果为空就去请求数据
            loadPage(currentPage);
        } else {
            showData();
        }
    }

    /**
     * 通知adapter刷新数据
     */
    public final void showData() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
        if (adapter != null) {
            // imageHost and mealType are assigned before notifyDataSetChanged, so the redraw sees
            // them.
            adapter.imageHost = imageHost;
            adapter.setItems(items);
            adapter.mealType = title;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isChangeStatusBar() {
        return false;
    }

    public interface IClickListener {
        void onClickInNoData();
    }

    /**
     * Given the current count and dataCount; showNoMoreData calls it with 0 when there are no
     * rows.
     */
    public interface IDataCallBack {
        void dataSize(int currentCount, int dataCount);
    }
}

/*
 * Shows articles one title per row in a vertical list, loading pages through
 * NetPresenter.ArticleList with the uid stored in PreferenceUtil. request runs once at creation
 * and again each time the adapter asks for more rows. Each reply is matched against the pagerIndex
 * captured when it was sent, and only a reply for the current page reaches the fragment's
 * onSuccess or onFailure, after which the adapter's load-more state is set.
 */
package com.selmevia.gxcf.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selmevia.gxcf.R;
import com.selmevia.gxcf.base.BaseListFragment;
import com.selmevia.gxcf.bean.article.ArticleBean;
import com.selmevia.gxcf.bean.article.ArticleListBean;
import com.selmevia.gxcf.net.ApiCallBack;
import com.selmevia.gxcf.net.NetPresenter;
import com.selmevia.gxcf.utils.PreferenceUtil;

import java.util.ArrayList;

/**
 * 文章列表: pages of NetPresenter.ArticleList for the stored member
 */
public class ArticleListFragment extends BaseListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected void initView() throws Exception {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter<ArticleBean, BaseViewHolder> articleAdapter =
                new BaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.item_article, new ArrayList<ArticleBean>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ArticleBean item) {
                        helper.setText(R.id.tv_title, item.getTitle());
                    }
                };
        // Reaching the end of recycler_view calls request again, which sends whatever pagerIndex
        // holds at that moment.
        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request();
            }
        }, recycler_view);
        return articleAdapter;
    }

    @Override
    public void request() {
        // Every handled reply dismisses this dialog; a stale reply returns first and leaves it
        // alone.
        showLoadingDialog(getActivity());
        String uid = PreferenceUtil.getInstance(getActivity()).getUid();
        // 刷新后仍在途的旧页回复不再处理，只处理当前要加载的页
        final int page = pagerIndex;
        NetPresenter.ArticleList(null, pagerIndex, pagerSize, uid, null, new ApiCallBack<ArticleListBean>() {
            @Override
            protected void onSuccess(ArticleListBean response) {
                // A reply for page 2 that arrives after pagerIndex has changed to 1 is dropped
                // here.
                if (page != pagerIndex) {
                    return;
                }
                // A reply with success false goes to this callback's onFailure with the server's
                // message, so it dismisses the dialog and leaves load more open.
                if (!response.isSuccess()) {
                    onFailure(response.getMessage());
                    return;
                }
                dismissDialog();
                // ArticleListFragment.this selects the fragment's onSuccess taking the list, not
                // this callback's method.
                ArticleListFragment.this.onSuccess(response.getList());
                // 不足一页即没有更多
                if (response.getList() == null || response.getList().size() < pagerSize) {
                    // With pagerSize 20, a reply of 12 articles or a null list ends loading for
                    // good.
                    adapter.loadMoreEnd();
                } else {
                    // Exactly 20 of 20 keeps loading open, so the next scroll may fetch an empty
                    // page, and that page then ends it.
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (page != pagerIndex) {
                    return;
                }
                dismissDialog();
                ArticleListFragment.this.onFailure(msg);
                // A failure leaves load more open, so scrolling to the end again sends the same
                // page.
                adapter.loadMoreComplete();
            }
        });
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that refreshes its content when pulled down past the top and loads more when pushed up
 * past the bottom, reporting both to its listeners.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Turns load-more on or off; turning it on also clears an earlier no-more-data mark. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content ignores touches while a refresh runs. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** Whether the content ignores touches while a load-more runs. */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /** Offset of the header from the top, in dp. */
    RefreshLayout setHeaderInsetStart(float insetDp);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load-more and marks that there is no more data: no load-more starts after it. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh from code; false when one is already running. */
    boolean autoRefresh();
}

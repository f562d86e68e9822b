// Stand-in for the flow layout library com.zhy.view.flowlayout (not served): only what the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes the tag views of a TagFlowLayout from a list. */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

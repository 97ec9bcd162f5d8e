package com.pelvira.buyer.about_buy_beans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBuyBeansFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public void doClick(View view) {
        fragment.onClick(view);
    }

    final AboutBuyBeansFragment fragment;
    final AboutBuyBeansFragment_ViewBinding binding;

    AboutBuyBeansFragment_ViewBinding$2(AboutBuyBeansFragment_ViewBinding binding, AboutBuyBeansFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}

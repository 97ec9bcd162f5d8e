package com.pelvira.buyer.authenticate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the optional tv_check_four_icon view. It is attached only if that view exists in
 * the layout.
 */
class AuthenticateFragment_ViewBinding$29 extends DebouncingOnClickListener {
  final AuthenticateFragment_ViewBinding binding;
  final AuthenticateFragment fragment;

  AuthenticateFragment_ViewBinding$29(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}

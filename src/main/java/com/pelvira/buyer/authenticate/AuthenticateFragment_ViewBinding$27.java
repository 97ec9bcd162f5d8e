package com.pelvira.buyer.authenticate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the optional tv_ping_an_icon view. It is attached only if that view exists in the
 * layout.
 */
class AuthenticateFragment_ViewBinding$27 extends DebouncingOnClickListener {
  final AuthenticateFragment_ViewBinding binding;
  final AuthenticateFragment fragment;

  AuthenticateFragment_ViewBinding$27(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}

package com.pelvira.buyer.authenticate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for tvCheckFirst. It hands the clicked view to the fragment's shared onClick handler.
 */
class AuthenticateFragment_ViewBinding$3 extends DebouncingOnClickListener {
  final AuthenticateFragment_ViewBinding binding;
  final AuthenticateFragment fragment;

  AuthenticateFragment_ViewBinding$3(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}

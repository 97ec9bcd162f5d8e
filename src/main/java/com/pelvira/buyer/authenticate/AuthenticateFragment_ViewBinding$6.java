package com.pelvira.buyer.authenticate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for tvAuthenticateFirstDetails. It forwards the clicked view to the fragment's common
 * onClick.
 */
class AuthenticateFragment_ViewBinding$6 extends DebouncingOnClickListener {
  final AuthenticateFragment_ViewBinding binding;
  final AuthenticateFragment fragment;

  AuthenticateFragment_ViewBinding$6(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}

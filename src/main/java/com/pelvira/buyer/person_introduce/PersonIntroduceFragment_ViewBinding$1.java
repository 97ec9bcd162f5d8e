package com.pelvira.buyer.person_introduce;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonIntroduceFragment_ViewBinding$1 extends DebouncingOnClickListener {
      final PersonIntroduceFragment_ViewBinding binding;

      final PersonIntroduceFragment fragment;

      PersonIntroduceFragment_ViewBinding$1(PersonIntroduceFragment_ViewBinding binding,
      PersonIntroduceFragment fragment) {
          super();
          this.binding = binding;
          this.fragment = fragment;
        }

      @Override
      public void doClick(View p0) {
          fragment.onClick();
        }
    }

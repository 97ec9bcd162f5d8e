package com.pelvira.buyer.about_buy_beans;

public interface AboutBuyBeansContract {
}

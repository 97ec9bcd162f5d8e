package com.pelvira.buyer.person_introduce;

public interface PersonIntroduceContract {

}

package com.jaldezo.huaren.ui.main;

import kotlin.jvm.functions.Function1;

class PageViewModel$1 implements Function1<Integer, String> {
    public PageViewModel$1() {
    }

    @Override
    public final String invoke(Integer input) {
        return "Hello world from section: " + input;
    }
}

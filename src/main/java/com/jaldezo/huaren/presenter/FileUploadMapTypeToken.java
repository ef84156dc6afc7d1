package com.jaldezo.huaren.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson TypeToken subclass giving FileUploadTask the type Map<String, Integer>.
 */
class FileUploadMapTypeToken extends TypeToken<Map<String, Integer>> {
    public FileUploadMapTypeToken() {}
}

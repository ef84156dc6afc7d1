// Stands in for com.yalantis.ucrop.UCrop (uCrop library): only its Options, a bundle of crop settings the
// Matisse stand-in reads when it crops.
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCrop {
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }
    }
}

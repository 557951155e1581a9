// Stand-in for quick-transfer's ChineseUtils (com.github.liuyueyi.quick.transfer), which no
// registry serves. It hands the conversion on to opencc4j's converters.
package com.github.liuyueyi.quick.transfer;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.github.houbb.opencc4j.util.ZhTwConverterUtil;
import com.github.liuyueyi.quick.transfer.constants.TransType;

/**
 * Conversion goes through opencc4j's converters rather than the library's own dictionaries, so the
 * results follow opencc4j's word tables.
 */
public class ChineseUtils {

    /**
     * Loads the dictionaries of the given conversions ahead of their first use.
     */
    public static void preLoad(boolean async, final TransType... transTypes) {
        Runnable load = new Runnable() {
            @Override
            public void run() {
                for (TransType type : transTypes) {
                    transfer("中", type);
                }
            }
        };
        if (async) {
            new Thread(load).start();
        } else {
            load.run();
        }
    }

    public static String transfer(String content, TransType type) {
        if (content == null || content.isEmpty()) {
            return content;
        }
        switch (type) {
            case SIMPLE_TO_TAIWAN:
                return ZhTwConverterUtil.toTraditional(content);
            default:
                return ZhConverterUtil.toTraditional(content);
        }
    }
}

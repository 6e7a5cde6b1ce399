/*
 * Builds a table plugin with fixed styling. Borders are 4dp and cell padding is 8dp, both
 * converted to pixels with UIUtil.dpToPx. The border color comes from a resource, and even and odd
 * rows use the same background resource, so rows are not striped.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Context;

import io.noties.markwon.ext.tables.TablePlugin;

import ru.melrovio.sharedlibrary.R;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class DefaultTablePlugin {

    public TablePlugin getDefaultConfig(Context context) {
        return TablePlugin.create(builder -> {
            builder.tableBorderWidth(UIUtil.dpToPx(4, context));
            builder.tableCellPadding(UIUtil.dpToPx(8, context));
            builder.tableBorderColor(context.getResources().getColor(R.color.bannerBackgroundColor));
            builder.tableEvenRowBackgroundColor(context.getResources().getColor(R.color.btnBackground));
            builder.tableOddRowBackgroundColor(context.getResources().getColor(R.color.btnBackground));
        });
    }

}

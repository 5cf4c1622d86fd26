package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one shapeOption row per id, and a save replaces a row that has the same id.
 */
public final class ShapeOptionDaoImpl implements ShapeOptionDao {
    public final f2.q_2 database;
    public final f2.j_2<ShapeOption> insertionAdapter;

    public ShapeOptionDaoImpl(f2.q_2 database) {
        this.database = database;
        this.insertionAdapter = new f2.j_2<ShapeOption>(database) {
            @Override
            public void e(i2.f_2 statement, ShapeOption shapeOption) {
                // Slots 1 to 11 follow the column list in c(): icon is first and id is last. A
                // column added or moved in one place without the other shifts every later value.
                String icon = shapeOption.icon;
                if (icon == null) {
                    statement.k(1);
                } else {
                    statement.f(1, icon);
                }
                // The five sizes here and the two clear values go through m and are read back with
                // getFloat.
                statement.m(2, shapeOption.iconSize);
                statement.m(3, shapeOption.height);
                statement.m(4, shapeOption.shortSize);
                statement.m(5, shapeOption.longSize);
                statement.m(6, shapeOption.floatingSize);
                // color and iconColor go in through z and come back through getInt, so a color
                // keeps its 32-bit int value. For example, 0xFF000000 reads back as -16777216.
                statement.z(7, shapeOption.color);
                statement.z(8, shapeOption.iconColor);
                statement.m(9, shapeOption.colorClear);
                statement.m(10, shapeOption.iconColorClear);
                String id = shapeOption.id;
                if (id == null) {
                    statement.k(11);
                } else {
                    statement.f(11, id);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `shapeOption` (`icon`,`iconSize`,`height`,`shortSize`,`longSize`,`floatingSize`,`color`,`iconColor`,`colorClear`,`iconColorClear`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object load(String id, p7.d_2<? super ShapeOption> shapeOptionContinuation) {
        final f2.s_2 query = f2.s_2.g("SELECT * FROM shapeOption WHERE id = ?", 1);
        if (id == null) {
            query.k(1);
        } else {
            query.f(1, id);
        }
        return f2.f_2.a(this.database, false, new CancellationSignal(), new Callable<ShapeOption>() {
            @Override
            public ShapeOption call() {
                String icon;
                String itemId;
                Cursor cursor = h2.c_2.b(ShapeOptionDaoImpl.this.database, query, false, null);
                try {
                    int iconIndex = h2.b_2.a(cursor, "icon");
                    int iconSizeIndex = h2.b_2.a(cursor, "iconSize");
                    int heightIndex = h2.b_2.a(cursor, "height");
                    int shortSizeIndex = h2.b_2.a(cursor, "shortSize");
                    int longSizeIndex = h2.b_2.a(cursor, "longSize");
                    int floatingSizeIndex = h2.b_2.a(cursor, "floatingSize");
                    int colorIndex = h2.b_2.a(cursor, "color");
                    int iconColorIndex = h2.b_2.a(cursor, "iconColor");
                    int colorClearIndex = h2.b_2.a(cursor, "colorClear");
                    int iconColorClearIndex = h2.b_2.a(cursor, "iconColorClear");
                    int idIndex = h2.b_2.a(cursor, "id");
                    ShapeOption shapeOption = null;
                    // Only the first row is used, and no matching row returns null.
                    if (cursor.moveToFirst()) {
                        // icon and id are the only columns checked for NULL; the numeric columns
                        // are read directly.
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        float iconSize = cursor.getFloat(iconSizeIndex);
                        float height = cursor.getFloat(heightIndex);
                        float shortSize = cursor.getFloat(shortSizeIndex);
                        float longSize = cursor.getFloat(longSizeIndex);
                        float floatingSize = cursor.getFloat(floatingSizeIndex);
                        int color = cursor.getInt(colorIndex);
                        int iconColor = cursor.getInt(iconColorIndex);
                        float colorClear = cursor.getFloat(colorClearIndex);
                        float iconColorClear = cursor.getFloat(iconColorClearIndex);
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        } else {
                            itemId = null;
                        }
                        shapeOption = new ShapeOption(icon, iconSize, height, shortSize, longSize, floatingSize, color, iconColor, colorClear, iconColorClear, itemId);
                    }
                    return shapeOption;
                } finally {
                    cursor.close();
                    // The cursor is closed before query.l(), and both run even when a getter
                    // throws.
                    query.l();
                }
            }
        }, shapeOptionContinuation);
    }

    @Override
    public Object save(ShapeOption shapeOption, p7.d_2<? super n7.f_2> continuation) {
        return f2.f_2.c(this.database, true, new Callable<n7.f_2>() {
            @Override
            public n7.f_2 call() {
                ShapeOptionDaoImpl.this.database.a();
                ShapeOptionDaoImpl.this.database.i();
                try {
                    ShapeOptionDaoImpl.this.insertionAdapter.f(shapeOption);
                    ShapeOptionDaoImpl.this.database.n();
                    return n7.f_2.a;
                } finally {
                    // j() runs on every exit, while n() is reached only when f returns normally.
                    ShapeOptionDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}

/*
 * Record holding an integer status, a list of JavaTextureRegionExt listeners and a TextureRegion,
 * made readable and writable by name from dynamic Haxe code. Each field is matched by name in the
 * get and set overrides, and names not listed are passed to HxObject. The status field has extra
 * numeric-path overrides so float reads and writes avoid boxing. The default constructor sets
 * status to 0 and creates an empty listener list, while textureRegion stays null until set.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class CacheStatus extends HxObject {
    /**
     * Skips initialization, so listeners remains null here rather than an empty list.
     */
    public CacheStatus(EmptyObject empty) {
    }

    public CacheStatus() {
        __hx_ctor_ru_dalrenix_basis_java_renderers_CacheStatus(this);
    }

    public static void __hx_ctor_ru_dalrenix_basis_java_renderers_CacheStatus(CacheStatus me) {
        me.status = 0;
        me.listeners = new Array<JavaTextureRegionExt>();
    }

    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    public int status;

    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    public Array<JavaTextureRegionExt> listeners;

    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    public TextureRegion textureRegion;

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        if (field.equals("status")) {
            // The cast truncates toward zero, so writing 2.7 stores 2, yet the original 2.7 is
            // still returned.
            status = (int) value;
            return value;
        }
        return super.__hx_setField_f(field, value, handleProperties);
    }

    @Override
    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "textureRegion":
                textureRegion = (TextureRegion) value;
                return value;
            case "status":
                // Object-path writes convert through the runtime, so a boxed number or other
                // dynamic value also lands as an int.
                status = haxe.lang.Runtime.toInt(value);
                return value;
            case "listeners":
                listeners = (Array<JavaTextureRegionExt>) value;
                return value;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheckingFields, boolean handleProperties) {
        switch (field) {
            case "textureRegion":
                return textureRegion;
            case "status":
                // The int comes back boxed as an Integer on this object path.
                return status;
            case "listeners":
                return listeners;
        }
        return super.__hx_getField(field, throwErrors, isCheckingFields, handleProperties);
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        if (field.equals("status")) {
            return status;
        }
        return super.__hx_getField_f(field, throwErrors, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        // This class's field names go into the list before the parent appends its own.
        fields.push("textureRegion");
        fields.push("listeners");
        fields.push("status");
        super.__hx_getFields(fields);
    }

}

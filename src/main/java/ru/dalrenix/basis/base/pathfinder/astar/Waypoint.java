/*
 * Holds one A* search record: the node reached, whether it sits in the open or the closed set, the
 * best known cost g from the start, the estimate h to the target, their total f, and the parent
 * record it was reached from. Walking parent links back from the target's record yields the path
 * in reverse. The constructor stores what it is given and never computes f, so callers must keep f
 * equal to g + h themselves. The __hx_ methods expose the six fields and toString to the Haxe
 * runtime by name.
 */
package ru.dalrenix.basis.base.pathfinder.astar;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

/**
 * Search waypoint - contains the gScore and fScore and a reference to the parent node,
 * so full path can be constructed once the target node has been discovered.
 */
@SuppressWarnings(value = "unchecked")
public class Waypoint extends HxObject {

    /** - The lowest cost (shortest distance) known for this waypoint. */
    public float g;

    /** distance to target from this waypoint */
    public float h;
    /** g + h - an estimated distance from the initial node to the target node */
    public float f;
    /** reference to the preceding search node waypoint in the current minimum cost path */
    public Waypoint parent;
    /** whether this waypoint is in the open set (open) or closed set (!open) */
    public boolean open;
    /** reference to the node this waypoint relates to */
    public Node node;

    /**
     * Stores each argument unchanged. Passing a null parent marks the start record, where the
     * parent chain ends.
     */
    public Waypoint(Node node, boolean open, Waypoint parent, float g, float h, float f) {
        __hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Waypoint(this, node, open, parent, g, h, f);
    }

    public static void __hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Waypoint(Waypoint waypoint, Node node,
            boolean open, Waypoint parent, float g, float h, float f) {
        waypoint.node = node;
        waypoint.open = open;
        waypoint.parent = parent;
        waypoint.g = g;
        waypoint.h = h;
        waypoint.f = f;
    }

    @Override
    public String toString() {
        // Gives text such as "f: <f> node: <node>", using Std.string for both parts, so a null
        // node is still printed.
        return "f: " + Std.string(this.f) + " node: " + Std.string(this.node);
    }

    /**
     * Leaves every field at its Java default: node and parent null, open false, and all three
     * scores 0.
     */
    public Waypoint(EmptyObject empty) {

    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "f": {
                // Dynamic values are read as double and then narrowed to float, so precision
                // beyond float is lost. The original value is returned, not the stored float.
                this.f = (float) (((double) (Runtime.toDouble((value)))));
                return value;
            }

            case "g": {
                this.g = (float) (((double) (Runtime.toDouble((value)))));
                return value;
            }

            case "h": {
                this.h = (float) (((double) (Runtime.toDouble((value)))));
                return value;
            }

            case "node": {
                // Plain casts, so a value of another type throws ClassCastException and null is
                // stored as-is.
                this.node = ((Node) (value));
                return value;
            }

            case "open": {
                this.open = Runtime.toBool(value);
                return value;
            }

            case "parent": {
                this.parent = ((Waypoint) (value));
                return value;
            }

            default: {
                return super.__hx_setField(field, value, handleProperties);
            }

        }

    }

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        switch (field) {
            case "f": {
                // Narrows the double to float but returns the caller's unnarrowed double.
                this.f = (float) (value);
                return value;
            }

            case "g": {
                this.g = (float) (value);
                return value;
            }

            case "h": {
                this.h = (float) (value);
                return value;
            }

            default: {
                return super.__hx_setField_f(field, value, handleProperties);
            }

        }

    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "f": {
                // The float fields come back autoboxed as Float objects, and toString as a Closure
                // bound to this record.
                return this.f;
            }

            case "g": {
                return this.g;
            }

            case "h": {
                return this.h;
            }

            case "node": {
                return this.node;
            }

            case "open": {
                return this.open;
            }

            case "parent": {
                return this.parent;
            }

            case "toString": {
                return new Closure(this, "toString");
            }

            default: {
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }

        }

    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        switch (field) {
            case "f": {
                // Widening float to double is exact, so these reads return exactly what is stored.
                return ((double) (this.f));
            }

            case "g": {
                return ((double) (this.g));
            }

            case "h": {
                return ((double) (this.h));
            }

            default: {
                return super.__hx_getField_f(field, throwErrors, handleProperties);
            }

        }

    }

    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        switch (field) {
            // toString is the only method dispatched here; any other name goes to HxObject.
            case "toString": {
                return this.toString();
            }

            default: {
                return super.__hx_invokeField(field, dynargs);
            }

        }

    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // This record's field names are appended before any from HxObject.
        baseArr.push("f");
        baseArr.push("h");
        baseArr.push("g");
        baseArr.push("parent");
        baseArr.push("open");
        baseArr.push("node");
        super.__hx_getFields(baseArr);
    }

}

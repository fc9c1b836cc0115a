/*
 * Two-argument completion function for a notification request. The first argument is read as a
 * success flag and mapped to the text "ok" or to a fixed alternative message. The stored callback
 * then receives three values: that message, a freshly built empty dynamic object, and the full uid
 * list captured at construction. Each argument may arrive in either its numeric or its object
 * slot, so every one is unpacked by checking for the runtime's undefined marker.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class SocialOperationsGDX_VK_showNotification_34__Fun extends haxe.lang.Function{
    public SocialOperationsGDX_VK_showNotification_34__Fun(haxe.root.Array<String> listUids,Object onComplete) {
        // Arity two, so the runtime calls __hx_invoke2_o.
        super(2, 0);
        this.selectedUIDs = listUids;
        this.inCallback = onComplete;
    }

    @Override
    public Object __hx_invoke2_o(double floatArg1, Object dynArg1, double floatArg2, Object dynArg2) {
        Object exception;
        if (( dynArg2 == haxe.lang.Runtime.undefined )){
            exception = haxe.lang.Runtime.toString(Double.valueOf(floatArg2));
        }
        else{
            exception = haxe.lang.Runtime.toString(dynArg2);
        }
        boolean result;
        // A numeric flag is converted through the runtime, so for example 1.0 yields true and
        // gives the "ok" message.
        if (( dynArg1 == haxe.lang.Runtime.undefined )){
            result = haxe.lang.Runtime.toBool(Double.valueOf(floatArg1));
        }
        else{
            result = haxe.lang.Runtime.toBool(dynArg1);
        }
        java.lang.Object message;
        if (result){
            message = "ok";
        }
        else{
            message = "Отмена";
        }
        // Each of the three arguments is passed in its object slot, with 0 filling the unused
        // numeric slot.
        if (( inCallback != null )){
            ((haxe.lang.Function) (( inCallback ))).__hx_invoke3_o(((double) (0) ), ((Object) (message)), ((double) (0) ), ((Object) (new haxe.lang.DynamicObject(new String[0], new Object[0], new String[0], new double[0]))), ((double) (0) ), selectedUIDs);
        }
        return null;
    }

    public Object inCallback;

    /**
     * The whole list, though the API request itself only carried its first entry.
     */
    public haxe.root.Array<String> selectedUIDs;
}

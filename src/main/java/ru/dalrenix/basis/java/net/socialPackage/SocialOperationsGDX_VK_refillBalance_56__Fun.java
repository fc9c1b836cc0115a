/*
 * One-argument function that turns a payment reply into a parsed value for the caller. The reply
 * is made a string, parsed as JSON and passed to the stored callback.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class SocialOperationsGDX_VK_refillBalance_56__Fun extends haxe.lang.Function{
    public SocialOperationsGDX_VK_refillBalance_56__Fun(Object inCallback) {
        // Declares an arity of one, so the runtime dispatches to __hx_invoke1_o.
        super(1, 0);
        this.inCallback = inCallback;
    }

    @Override
    public Object __hx_invoke1_o(double floatArg, Object dynArg) {
        String event;
        // The undefined marker means the argument arrived in the numeric slot, so that double is
        // turned into text instead.
        if (( dynArg == haxe.lang.Runtime.undefined )){
            event = haxe.lang.Runtime.toString(Double.valueOf(floatArg));
        }
        else{
            event = haxe.lang.Runtime.toString(dynArg);
        }
        // With no callback the event is dropped without being parsed.
        if (( inCallback != null )){
            haxe.format.JsonParser inResult = new haxe.format.JsonParser(haxe.lang.Runtime.toString(event));
            ((haxe.lang.Function) (( inCallback ))).__hx_invoke1_o(((double) (0) ), inResult.parseRec());
        }
        return null;
    }

    public Object inCallback;
}

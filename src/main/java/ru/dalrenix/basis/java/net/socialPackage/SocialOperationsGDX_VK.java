/*
 * Forwards four social operations to the object held in JavaSocialObject.restAPI, calling its
 * methods by name through the Haxe runtime's dynamic call instead of a typed interface. Results
 * come back through function objects built here: showNotification wraps the caller's callback
 * together with the uid list, and refillBalance wraps it in an ICallback around a function that
 * parses the reply as JSON. __hx_getField exposes the four methods as closures so dynamic Haxe
 * code can look them up by name, and sends any other name to the parent class.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.util.ICallback;

public class SocialOperationsGDX_VK extends JavaSocialOperations {

    @Override
    public void postMediatopic(Object param,Object param1){
        boolean param2;
        // A missing second argument is treated as false; any other value goes through the
        // runtime's boolean conversion.
        if (haxe.lang.Runtime.eq(param1, null)){
            param2 = false;
        }
        else{
            param2 = haxe.lang.Runtime.toBool(param1);
        }
        // restAPI is read at call time, so each call uses whatever object is stored in that static
        // field at that moment.
        Object methodCaller = JavaSocialObject.restAPI;
        haxe.lang.Runtime.callField(methodCaller, "postMediatopic", ((haxe.root.Array<Object>) (new haxe.root.Array<Object>(new Object[]{(Object) (param), (boolean) (param2)}))));
    }

    @Override
    public void showNotification(haxe.ds.StringMap<Object> data,Object onComplete){
        String message = haxe.lang.Runtime.toString(data.get("message"));
        String request_id = haxe.lang.Runtime.toString(data.get("request_id"));
        haxe.root.Array<String> listUids = (haxe.root.Array<String>) data.get("listUids");
        // Only the first uid is sent to the API call, while the whole list is kept in the callback
        // and handed back on completion.
        String uid = listUids.__get(0);

        Object methodCaller= JavaSocialObject.restAPI;
        // The fifth argument is the method's own name passed as a plain string literal.
        haxe.lang.Runtime.callField(methodCaller, "showNotification", ((haxe.root.Array<Object>) (new haxe.root.Array<Object>(new Object[]{((Object) (message)), ((Object) (request_id)), ((Object) (uid)), ((Object) (new SocialOperationsGDX_VK_showNotification_34__Fun(listUids,onComplete))), "showNotification"}))));
    }
    /**
     * Shows the invite dialog
     */
    @Override
    public void inviteFriends(Object json){
        haxe.lang.Runtime.callField(JavaSocialObject.restAPI, "showInvite", ((haxe.root.Array<Object>) (new haxe.root.Array<Object>(new Object[]{((Object) (json))}))));
    }
    /**
     * Payment process
    */
    @Override
    public void refillBalance(Object onComplete, Object item){
        // The flag asks the runtime to raise an error when item has no idx field, rather than
        // quietly yielding null.
        Object idx = haxe.lang.Runtime.getField(item, "idx", true);
        Object methodCaller = JavaSocialObject.restAPI;
        haxe.lang.Runtime.callField(methodCaller, "showPayment", new haxe.root.Array<Object>(new Object[]{
                idx,
                new ICallback(new SocialOperationsGDX_VK_refillBalance_56__Fun(onComplete))
        }));
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheckingFields, boolean handleProperties) {
        switch (field) {
            case "postMediatopic":
                return new haxe.lang.Closure(this, "postMediatopic");
            case "showNotification":
                return new haxe.lang.Closure(this, "showNotification");
            case "inviteFriends":
                return new haxe.lang.Closure(this, "inviteFriends");
            case "refillBalance":
                return new haxe.lang.Closure(this, "refillBalance");
        }
        return super.__hx_getField(field, throwErrors, isCheckingFields, handleProperties);
    }

    /**
     * Nothing to set up here, since this class adds no fields of its own.
     */
    public static void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialOperationsGDX_VK(SocialOperationsGDX_VK me){

    }
    /**
     * Path that skips initialization and passes the empty marker on to the parent's matching
     * constructor.
     */
    public SocialOperationsGDX_VK(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }
    public SocialOperationsGDX_VK() {
        // The implicit no-argument super constructor runs first, then this static initializer.
        __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialOperationsGDX_VK(this);
    }

}

/*
 * Holds twelve shared N0.t_2 instances, each built once when the class initializes and reused by
 * every reader of these static fields. Each one wraps either a PreviewContentLambda or an eb.w_2
 * chosen by an integer selector, together with false and a fixed integer key.
 */
package app.id;

import app.screens.PreviewContentLambda;

public abstract class ComposableSingletons {
   public static final int stable = 0;
   public static final int reserved = 0;
   /**
    * PreviewContentLambda backs lambda1, lambda6 and lambda7, with selectors 3, 4 and 5. eb.w_2
    * backs the rest, with selectors 6 to 14, which do not follow field order; for example, lambda9
    * uses 6 and lambda2 uses 10.
    */
   public static final N0.t_2 lambda1 = new N0.t_2(new PreviewContentLambda(3), false, -2112825931);
   public static final N0.t_2 lambda2 = new N0.t_2(new eb.w_2(10), false, -184235140);
   public static final N0.t_2 lambda3 = new N0.t_2(new eb.w_2(11), false, -1880258499);
   public static final N0.t_2 lambda4 = new N0.t_2(new eb.w_2(12), false, -398819805);
   public static final N0.t_2 lambda5 = new N0.t_2(new eb.w_2(13), false, -1544179456);
   public static final N0.t_2 lambda6 = new N0.t_2(new PreviewContentLambda(4), false, 840485933);
   public static final N0.t_2 lambda7 = new N0.t_2(new PreviewContentLambda(5), false, 1780829309);
   public static final N0.t_2 lambda8 = new N0.t_2(new eb.w_2(14), false, -1820249033);
   public static final N0.t_2 lambda9 = new N0.t_2(new eb.w_2(6), false, 1437601686);
   public static final N0.t_2 lambda10 = new N0.t_2(new eb.w_2(7), false, 400485109);
   public static final N0.t_2 lambda11 = new N0.t_2(new eb.w_2(8), false, -632558744);
   public static final N0.t_2 lambda12 = new N0.t_2(new eb.w_2(9), false, 417310471);
}

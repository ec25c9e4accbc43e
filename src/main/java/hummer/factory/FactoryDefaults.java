/*
 * Declares four public static String fields that any code can reassign.
 */
package hummer.factory;

public class FactoryDefaults {

    public static String emptyOne = "", emptyTwo = "", emptyThree = "", emptyFour = "";

}

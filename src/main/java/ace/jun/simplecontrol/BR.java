package ace.jun.simplecontrol;

/**
 * Ids of the layout variables, as the data-binding compiler would number them: 0 is "_all", the
 * rest in name order. setVariable implementations and DataBinderMapperImpl.convertBrIdToString
 * use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int appsPicker = 1;
    public static final int iconItem = 2;
    public static final int index = 3;
    public static final int item = 4;
    public static final int presenter = 5;
    public static final int solbeTor = 6;
    public static final int text = 7;
    public static final int touchHandler = 8;
    public static final int viewModel = 9;
    public static final int vm = 10;
}

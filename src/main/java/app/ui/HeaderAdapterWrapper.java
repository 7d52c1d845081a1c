package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.app.AppController;

import java.util.Arrays;

/**
 * Wraps another adapter and inserts title rows at the positions given to setHeaders. Positions in
 * this adapter count headers; wrapped positions do not.
 */
public class HeaderAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    //This flag indicates if headers should be shown are not
    boolean headersEnabled = true;

    //The wrapped adapter is held here
    RecyclerView.Adapter wrappedAdapter;

    //This map holds the positions for the headers
    private SparseArray<Header> headers = new SparseArray<>();

    //Layout inflater obtained from the system service
    private LayoutInflater inflater;

    private final Context context; //Ref to App Context

    private int headerLayoutId;


    private AppController appController; //Ref to the AppController

    private int headerTextId;

    private RecyclerView recyclerView;

    //================================Constructor of this class===========================================
    public HeaderAdapterWrapper(Context context, int headerLayoutId, int headerTextId, RecyclerView recyclerView, RecyclerView.Adapter wrappedAdapter)
    {
        //Layout inflater from the system service
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //Copy constructor params
        this.headerLayoutId = headerLayoutId;
        this.headerTextId = headerTextId;
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
        this.appController = (AppController)this.context.getApplicationContext();
        this.recyclerView = recyclerView;

        //Register an observer for the wrapped adapter
        this.wrappedAdapter.registerAdapterDataObserver(new DataChangeObserver(this));

        //Setting the span size for each row
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        //============================================================================
        //Set Span Size Lookup
        GridLayoutManager.SpanSizeLookup ssl = new HeaderSpanSizeLookup(this, layoutManager);
        // The recycler view must already hold a GridLayoutManager. Otherwise the cast above fails,
        // or layoutManager is null and this call throws.
        layoutManager.setSpanSizeLookup(ssl);

    }

    //This will return the wrapped adapter's data position for any given position
    public int getWrappedPosition(int position)
    {
        //Position within this current adapter
        int wrappedPosition = 0;

        //Returns the wrapped position of a row in this adapter or -1 if the position is for a header instead

        //If the row is for a header, return -1
        if (isHeader(position))
        {
            return (-1);
        }
        //If the row is not for a header, then go on to find the wrapped offset for this position
        //Headers before the row is found
        else
        {
            //Will travserse through the headers to find the number of headers before this position

            //Number of headers before this position, counted negatively
            int headersBefore = 0;

            //The loop will continue until we have reached a position in the list where any subsequent headers will be after the position
            for (int i = 0; i < headers.size() && headers.valueAt(i).position <= position; i++)
            {
                //Keeps track of the total number of headers before this position in the adapter
                headersBefore--;
            }

            // SparseArray keys are sorted, so the loop counts every header at or before position.
            // Example: with headers at 0 and 3, position 4 gives 4 - 2 = 2.
            wrappedPosition = position + headersBefore;
        }

        return (wrappedPosition);
    }

    //=========================================Adapter Methods===========================================

    //Get the total number of entries
    @Override
    public int getItemCount()
    {
        //If headers are enabled, then the number of items is the same as the wrapped adapter's count plus the number of headers present
        return (headersEnabled ? (wrappedAdapter.getItemCount() + headers.size()) : 0);
    }

    //Retrieve the stable ID for a given row: The header and the wrapped adapter position for this item will always return the same item IDs
    @Override
    public long getItemId(int position)
    {
        // Header ids count down from Integer.MAX_VALUE by their order among headers, so the first
        // header gets MAX_VALUE and the second MAX_VALUE - 1. Item ids come from the wrapped
        // adapter.
        return (isHeader(position) ? (Integer.MAX_VALUE - headers.indexOfKey(position)) : wrappedAdapter.getItemId(getWrappedPosition(position)));
    }

    //Returns the view type for any given position item i.e., header versus wrapped adapter items
    @Override
    public int getItemViewType(int position)
    {
        // Type 0 is reserved for headers, so wrapped types are shifted up by one here and back
        // down in onCreateViewHolder. Wrapped types must be 0 or more, because a -1 would turn
        // into the header type.
        return (isHeader(position) ? (0) : (wrappedAdapter.getItemViewType(getWrappedPosition(position)) + 1));
    }

    //Bind the views
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        //Bind the appropriate views for the header using the header's value
        if (isHeader(position))
        {
            // A header position always gets a holder created for type 0, so this cast holds while
            // view types stay as getItemViewType gives them.
            HeaderViewHolder headerHolder = (HeaderViewHolder)holder;
            headerHolder.titleView.setText(headers.get(position).title);

            //Class Headings as Bold
            headerHolder.titleView.setTypeface(appController
                    .getAppConfig().getTypeface("Lato-Bold.ttf", context));
        }
        //Bind the views for the wrapped adapter lists
        else
        {
            // This holder came from wrappedAdapter.onCreateViewHolder, so the wrapped adapter
            // binds it at its own position.
            wrappedAdapter.onBindViewHolder(holder, getWrappedPosition(position));
        }
    }

    //Returns the appropriate header adapter for each view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //If the viewtype is 0, then we are getting a header
        if (viewType == 0)
        {
            //Get the relevant layout from the heading params passed as the constructor parameter
            View headerView = LayoutInflater.from(this.context).inflate(headerLayoutId, parent, false);
            return (new HeaderViewHolder(headerView, headerTextId));
        }
        //If the requested viewtype is not 0, then it is a real item
        else
        {
            //Create the relevant viewholder from the wrapped adapter
            return (wrappedAdapter.onCreateViewHolder(parent, viewType -1));
        }
    }

    //=======================================================HELPER METHODS=======================================================================
    public void setHeaders(Header[] theHeaders)
    {
        //This method will set headers in the adapter
        headers.clear();

        //First, sort the header array
        Arrays.sort(theHeaders, new SpanPositionComparator(this));

        //We have now to retrieve each header and calculate its position in the adapter
        //The offset keeps track of how many headers have actually been adjusted/offset in the code
        int offset = 0;
        // Each earlier header pushes later ones down by one. Example: baseIndex 0 and 2 give
        // positions 0 and 3. This needs ascending baseIndex, which also keeps keys increasing as
        // append expects. The sort reorders the caller's array, and position is written on the
        // caller's Header objects.
        for (Header header : theHeaders)
        {
            //Based on the offset, calculate where this header really is phisically
            header.position = header.baseIndex + (offset++);

            //Append to the sparse array
            headers.append(header.position, header);

        }

        //We are done setting up the headers; we need to refresh the list now
        notifyDataSetChanged();
    }

    /**
     * Only positions stored by setHeaders count as headers. With no headers set, this is always
     * false.
     */
    public boolean isHeader(int position)
    {
        return (headers.get(position) != null);
    }

    //===================================================HEADER VIEW HOLDER===========================================================================
    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView; //To show the title of the header

        //The constructor takes a view variable and a header textView ID. These need to be passed to the superclass constructor
        public HeaderViewHolder(View headerView, int headerTextId)
        {
            super(headerView);

            //We will retrieve the title view from the view passed to us
            titleView = (TextView)headerView.findViewById(headerTextId);
        }
    }

    //================================================================HEADER CONTAINERS========================================================
    //This object holds the details for any given header
    public static class Header
    {
        //Index of this header in the wrapped adapter
        int baseIndex;

        //The title so that we may use it to set the header
        CharSequence title;

        //Keeping track of the actual position of this object in the list
        int position;

        /**
         * baseIndex is the wrapped position the header sits directly above. position is filled in
         * later by setHeaders.
         */
        public Header(int theBaseIndex, CharSequence theTitle)
        {
            this.baseIndex = theBaseIndex;
            this.title = theTitle;
        }

        public CharSequence getTitle()
        {
            return title;
        }
    }
}

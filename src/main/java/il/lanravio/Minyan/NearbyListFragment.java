/*
 * Shows the list tab of the nearby screen: it keeps the latest shul array, pushes it into a
 * ShulsAdapter and opens a shul when it is tapped. Shuls can arrive before the view exists, so
 * they are stored in mShuls and applied in onViewCreated once the adapter is set.
 */
package il.lanravio.Minyan;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import il.lanravio.Minyan.models.Shul;

import org.apache.commons.lang3.ArrayUtils;

public class NearbyListFragment extends ListFragment implements INearbyFragment
{

    /**
     * Keeps the last array given, so a recreated view can show it again.
     */
    private Shul[] mShuls;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new ShulsAdapter(view.getContext()));
        invalidateMinyanimList();
    }

    @Override
    public void setShuls(Shul[] shuls)
    {
        mShuls = shuls;
        invalidateMinyanimList();
    }

    @Override
    public void setLocation(Location location)
    {
        ShulsAdapter adapter = (ShulsAdapter)getListAdapter();
        if(adapter != null) {
            // Before the view is created the adapter is null, and the location is dropped.
            adapter.setLocation(location);
        }
    }

    private void invalidateMinyanimList()
    {
        ShulsAdapter adapter = (ShulsAdapter)getListAdapter();
        Shul[] shuls = mShuls;
        // A null or empty array leaves the adapter showing its previous shuls.
        if(adapter != null && !ArrayUtils.isEmpty(shuls))
        {
            adapter.setShuls(shuls);
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        super.onListItemClick(listView, view, position, id);

        // Takes the shul at the tapped position from the adapter's current contents.
        Shul shul = (Shul) getListAdapter().getItem(position);
        Utils.displayShul(listView.getContext(), shul);
    }
}

package il.lanravio.Minyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.TextView;

import il.lanravio.Minyan.models.Shul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearbyActivityTest extends AppTestBase {

    @Test
    public void listsTheNearbyShulsNearestFirst() throws Exception {
        NearbyActivity activity = launchNearbyAt(31.7809, 35.2170);

        ListAdapter adapter = listView(activity).getAdapter();
        assertEquals(10, adapter.getCount());
        double previous = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            double distance = ((Shul) adapter.getItem(i)).getDistance();
            assertTrue(distance >= previous);
            previous = distance;
        }
        TextView first = (TextView) adapter.getView(0, null, listView(activity)).findViewById(R.id.shul_list_item_text);
        assertEquals("Beit Knesset Ohel Moshe\n0 ft  |  12 Harav Kook St, Jerusalem", first.getText().toString());
    }
}

package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the mobile-ticket activities (the place of the activity base that Hilt generates; there
 * is no Hilt build here).
 */
public abstract class BaseActivity extends AppCompatActivity {
}

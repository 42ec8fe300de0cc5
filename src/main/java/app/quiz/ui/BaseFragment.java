package app.quiz.ui;

import androidx.fragment.app.Fragment;

/**
 * The app's screens; each keeps a cache of looked-up views that it empties here.
 */
public abstract class BaseFragment extends Fragment {
    public abstract void clearViewCache();
}

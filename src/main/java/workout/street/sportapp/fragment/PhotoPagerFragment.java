/*
 * Shows one gallery photo in a pager page. newInstance stores the photo's file path, onCreateView
 * inflates the item layout and binds ivPhoto, onViewCreated hands the path to Glide, and
 * onDestroyView releases the binding.
 */
package workout.street.sportapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.street.workout.R;

import java.io.File;

import workout.street.sportapp.model.GalleryPhoto;

public class PhotoPagerFragment extends Fragment {


    /**
     * The photo's file path, which loadImage reads, goes in the arguments, so a fragment rebuilt by
     * the system still has it.
     */
    public static PhotoPagerFragment newInstance(GalleryPhoto photo) {
        PhotoPagerFragment fragment = new PhotoPagerFragment();
        Bundle args = new Bundle();
        args.putString("FILE_PATH", photo.getFilePath());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in each onCreateView so that onDestroyView can clear the view bound for that view
     * instance.
     */
    private Unbinder binder;

    @BindView(R.id.ivPhoto)
    protected ImageView ivPhoto;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_photo, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadImage();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls ivPhoto, so loadImage is only valid between onCreateView and this call.
        binder.unbind();
        super.onDestroyView();
    }


    /**
     * Reads the path stored by newInstance; a fragment built without newInstance has no arguments
     * and fails here. Glide ties the load to the activity's lifecycle.
     */
    private void loadImage() {
        Glide.with(getActivity()).load(new File(getArguments().getString("FILE_PATH"))).into(ivPhoto);
    }
}

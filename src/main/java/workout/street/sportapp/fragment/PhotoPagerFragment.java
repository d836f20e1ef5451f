package workout.street.sportapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.e.a.d_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.street.workout.R;

import java.io.File;

import workout.street.sportapp.model.GalleryPhoto;

/**
 * Shows one gallery photo, loaded from its file path into the bound image view.
 */
public class PhotoPagerFragment extends d_2 {


    /**
     * The photo is set directly on the instance; loadImage reads its file path, so it must not be
     * null by then.
     */
    public static PhotoPagerFragment newInstance(GalleryPhoto photo) {
        PhotoPagerFragment fragment = new PhotoPagerFragment();
        fragment.photo = photo;
        return fragment;
    }

    private GalleryPhoto photo;
    private Unbinder binder;

    @BindView
    protected ImageView ivPhoto;


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_photo, container, false);
        // The unbinder is kept so ivPhoto can be cleared when the view goes away.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        loadImage();
    }

    @Override
    public void f() {
        // Clears ivPhoto before the superclass call; unbinding the same binding twice throws.
        binder.unbind();
        super.f();
    }


    private void loadImage() {
        Glide.a(n()).a(new File(photo.getFilePath())).a(ivPhoto);
    }
}

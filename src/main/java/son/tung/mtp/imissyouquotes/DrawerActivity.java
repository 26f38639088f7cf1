/*
 * Builds a quote picture: a square frame holds a background image, picked from the bundled
 * resource ids or from the phone's gallery, with a quote text on top. Toolbar buttons cycle the
 * text's color, size, font and position and the image's alpha. onCreate finds the views, runs
 * setDefaults, chooses the starting image, wires every handler and loads an interstitial ad. Save
 * and share both turn captureLayout into a bitmap through captureView and write it as JPEG. Below
 * API 30 they first need storage permission, so they record pendingPermissionAction and resume in
 * onRequestPermissionsResult. Permission requests and the gallery picker all use request code 1.
 */
package son.tung.mtp.imissyouquotes;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import database.DatabaseHelper;
import app.ui.DrawerCancelClickListener;
import app.ui.DrawerLoadCallback;
import app.ui.DrawerDoneClickListener;
import app.ui.ItemClickListener;
import app.ui.RandomQuoteClickListener;
import app.ui.RecyclerItemTouchListener;
import app.quotes.ui.DrawerImageAdapter;
import app.model.Quote;
import config.AdConfig;
import interstitial.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class DrawerActivity extends AppCompatActivity {
    /**
     * The quote drawn over the image; the button handlers change its color, size, typeface and
     * placement, and it is captured together with the image.
     */
    @SuppressLint("StaticFieldLeak")
    public TextView quoteTextView;
    /**
     * Starting text: the "tv_content_quotes" entry of the "data" bundle, or the fixed prompt when
     * the bundle or the entry is missing.
     */
    public String defaultText = "";
    /**
     * Index into GridViewImageActivity.imageIds of the image shown when the screen opens; static,
     * so it outlives this instance.
     */
    public static int selectedImageIndex;
    /**
     * Horizontal thumbnail strip; a tap on a position at or past the end of imageIds opens a
     * picker instead of loading a bundled image.
     */
    public RecyclerView thumbnailRecycler;
    @SuppressLint("StaticFieldLeak")
    public ImageView mainImage;

    public ImageView alphaButton, textSizeButton, fontButton, colorButton, positionButton;
    @SuppressLint("StaticFieldLeak")
    public FrameLayout captureLayout;
    // Action to run once the storage permission is granted: 0 = save, 1 = share, otherwise pick an image
    public int pendingPermissionAction;
    /**
     * Only ever incremented; the position handler takes it modulo 9 to choose one of nine
     * placements.
     */
    public int gravityIndex;
    public Animation clickAnimation;
    /**
     * fonts holds seven typefaces in asset order, filled by setDefaults: the six named fields plus
     * one local.
     */
    public Typeface fontOne, fontTwo,
            fontThree, fontFour, fontFive, fontSix, fonts[];
    /**
     * Color step from 0 to 9, read by the color button handler.
     */
    public int colorIndex;
    /**
     * Text size passed to TextView.setTextSize, which reads it as scaled pixels (sp).
     */
    public int textSize;
    public int fontIndex;
    /**
     * Alpha applied to mainImage, from 1.0 down to 0.3.
     */
    public double imageAlpha;
    /**
     * The add-text dialog most recently built by the long-press handler; null until the first long
     * press.
     */
    public AlertDialog currentDialog = null;
    /**
     * When non-null, back and toolbar navigation show this ad instead of closing the screen.
     */
    public InterstitialAd interstitialAd;
    /**
     * When true, onCreate keeps the preset selectedImageIndex instead of drawing a random one.
     */
    public static boolean keepSelectedImage;
    /**
     * Display width in pixels, read in onCreate before setDefaults uses it for the square frame.
     */
    public int screenWidth;

    @Override
    public void onBackPressed() {
        // With an ad present, super is not called, so this press does not close the activity
        // itself.
        if (interstitialAd != null) {
            interstitialAd.show(DrawerActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Status and navigation bar colors can only be set from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBlack));
            window.setNavigationBarColor(this.getResources().getColor(R.color.colorBlack));
        }
        // The width must be read before setDefaults runs, because that method sizes captureLayout
        // from it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        setContentView(R.layout.activity_drawer);

        Toolbar toolbar = findViewById(R.id.toolbar_drawer);
        setSupportActionBar(toolbar);
        TextView textViewTitle = toolbar.findViewById(R.id.title_drawer);
        textViewTitle.setText("Make Your Image");
        Bundle bundle = getIntent().getBundleExtra("data");
        clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom);

        if (bundle != null) {
            defaultText = bundle.getString("tv_content_quotes", "Press & hold to add text");
        } else {
            defaultText = "Press & hold to add text";
        }
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same choice as onBackPressed, but this path closes with finish() when there is
                // no ad.
                if (interstitialAd != null) {
                    interstitialAd.show(DrawerActivity.this);
                } else {
                    finish();
                }
            }
        });

        captureLayout = findViewById(R.id.frame_layout_drawer);
        mainImage = findViewById(R.id.img_drawer);
        alphaButton = findViewById(R.id.img_drawer_blur);
        textSizeButton = findViewById(R.id.img_drawer_text_size);
        fontButton = findViewById(R.id.img_drawer_text_font);
        colorButton = findViewById(R.id.img_drawer_text_color);
        positionButton = findViewById(R.id.img_drawer_change_position);
        quoteTextView = findViewById(R.id.text_view_img_drawer);

        quoteTextView.setText(defaultText);
        int[] imageIds = GridViewImageActivity.imageIds;
        thumbnailRecycler = findViewById(R.id.drawer_recyclerview);
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailRecycler.setLayoutManager(recyclerViewLayoutManager);
        thumbnailRecycler.setHasFixedSize(true);

        DrawerImageAdapter imageAdapter = new DrawerImageAdapter(this);
        thumbnailRecycler.setAdapter(imageAdapter);
        // Must run after the findViewById calls and after screenWidth is set, since it writes to
        // mainImage, quoteTextView and captureLayout and reads screenWidth.
        setDefaults();
        if (!keepSelectedImage) {
            // Any image may be picked; imageIds needs at least one entry or nextInt throws. Because
            // keepSelectedImage and selectedImageIndex are static, another screen can preset the
            // index and a later instance keeps it.
            selectedImageIndex = new Random().nextInt(imageIds.length);
        }
        // The index is set on both branches above, so it always points into imageIds.
        mainImage.setImageResource(imageIds[selectedImageIndex]);
        thumbnailRecycler.scrollToPosition(selectedImageIndex);
        thumbnailRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(this, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions past the bundled images mean "use a photo from the phone". From API 30
                // the picker opens without asking for permission. Below that, a missing storage
                // permission stores action 2, which falls into the default case of
                // onRequestPermissionsResult and opens the picker once granted. Otherwise the
                // picker opens at once.
                if (position >= GridViewImageActivity.imageIds.length) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        Toast.makeText(getApplicationContext(), "Select a picture from your phone", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 1);
                    } else if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        pendingPermissionAction = 2;
                        ActivityCompat.requestPermissions(DrawerActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    } else {
                        Toast.makeText(getApplicationContext(), "Chose a picture from gallery", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    }

                } else {
                    // Loads the tapped bundled image through Glide; selectedImageIndex is left as
                    // it was.
                    Glide.with(getApplicationContext()).load(GridViewImageActivity.imageIds[position]).into(mainImage);
                }
                thumbnailRecycler.findViewHolderForAdapterPosition(position).itemView.startAnimation(clickAnimation);

            }
        }));

        quoteTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reads every row of the "contents" table into Quote objects, taking columns 0 to
                // 3 by position, so the random button in the dialog can choose from them.
                DatabaseHelper dbHelper = new DatabaseHelper(DrawerActivity.this);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ArrayList<Quote> quotes = new ArrayList<Quote>();
                Cursor c = db.query("contents", null, null, null, null, null, null);
                if (c != null) {
                    while (c.moveToNext()) {
                        quotes.add(new Quote(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3)));
                    }
                    c.close();
                }
                // The database is closed before the dialog opens; the dialog works only on the
                // in-memory list.
                dbHelper.close();

                AlertDialog.Builder builder = new AlertDialog.Builder(DrawerActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.dailog_add_text, null);
                builder.setView(dialogView);
                ImageView btnRandomText = dialogView.findViewById(R.id.dialog_random_text);
                ImageView btnExit = dialogView.findViewById(R.id.dialog_exit);
                EditText textContent = dialogView.findViewById(R.id.dialog_content);
                TextView btnDone = dialogView.findViewById(R.id.dialog_done);
                // Each dialog button gets its own listener, built with this activity; random and
                // done also get the EditText.
                btnRandomText.setOnClickListener(new RandomQuoteClickListener(DrawerActivity.this, quotes, textContent));
                btnExit.setOnClickListener(new DrawerCancelClickListener(DrawerActivity.this));
                btnDone.setOnClickListener(new DrawerDoneClickListener(DrawerActivity.this, textContent));
                // Stored in currentDialog before it is shown, so the field always refers to the
                // latest dialog.
                currentDialog = builder.create();
                currentDialog.show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorButton.startAnimation(clickAnimation);
                // Index runs 0 to 9: 0 is black, 1 is white, and 2 to 9 each draw a new random
                // opaque color. setDefaults starts at index 1 with white text, so the first click
                // draws a random color.
                colorIndex = (colorIndex < 9 ? colorIndex + 1 : 0);
                // Example: at index 9 the next click wraps to 0 and the text turns black; the
                // click after that sets white.
                if (colorIndex == 0) {
                    quoteTextView.setTextColor(Color.BLACK);
                } else if (colorIndex == 1) {
                    quoteTextView.setTextColor(Color.WHITE);
                } else {
                    Random random = new Random();
                    // Alpha 255 keeps the text opaque; each channel is drawn from 0 to 255.
                    int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                    quoteTextView.setTextColor(color);
                }

            }
        });

        textSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSizeButton.startAnimation(clickAnimation);
                // Moves in steps of 2 from the start of 18: 20, 22 up to 42, and the click after
                // 42 wraps to 14. The size therefore stays an even number from 14 to 42.
                textSize = (textSize < 42 ? textSize + 2 : 14);
                quoteTextView.setTextSize(textSize);
            }
        });

        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontButton.startAnimation(clickAnimation);
                // Wraps from 6 to 0, which matches the seven entries of fonts; from the start of 3
                // the first click shows fonts[4].
                fontIndex = (fontIndex < 6 ? fontIndex + 1 : 0);
                quoteTextView.setTypeface(fonts[fontIndex]);
            }
        });

        positionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionButton.startAnimation(clickAnimation);
                // gravityIndex starts at 4 (centre), so the first click moves to case 5. Cases 0
                // to 8 walk a 3 by 3 grid row by row from top-left. textGravity aligns the lines
                // inside the text view with the same horizontal side.
                gravityIndex++;
                // A new params object on each click replaces the previous placement completely.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );

                // Every case from 0 to 8 overwrites this value; the initial CENTER only makes it
                // definitely assigned.
                int textGravity = Gravity.CENTER;
                switch (gravityIndex % 9) {
                    case 0:
                        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                        textGravity = Gravity.LEFT;
                        break;
                    case 1:
                        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        textGravity = Gravity.CENTER;
                        break;
                    case 2:
                        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                        textGravity = Gravity.RIGHT;
                        break;
                    case 3:
                        layoutParams.gravity = Gravity.CENTER_VERTICAL |
                                Gravity.LEFT;
                        textGravity = Gravity.LEFT;
                        break;
                    case 4:
                        layoutParams.gravity = Gravity.CENTER;
                        textGravity = Gravity.CENTER;
                        break;
                    case 5:
                        layoutParams.gravity = Gravity.CENTER_VERTICAL |
                                Gravity.RIGHT;
                        textGravity = Gravity.RIGHT;
                        break;
                    case 6:
                        layoutParams.gravity = Gravity.BOTTOM |
                                Gravity.LEFT;
                        textGravity = Gravity.LEFT;
                        break;
                    case 7:
                        layoutParams.gravity = Gravity.BOTTOM |
                                Gravity.CENTER_HORIZONTAL;
                        textGravity = Gravity.CENTER;
                        break;
                    case 8:
                        layoutParams.gravity = Gravity.BOTTOM |
                                Gravity.RIGHT;
                        textGravity = Gravity.RIGHT;
                        break;
                }
                quoteTextView.setLayoutParams(layoutParams);
                quoteTextView.setGravity(textGravity);
            }

        });
        alphaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alphaButton.startAnimation(clickAnimation);
                // From the start of 1.0 the first click resets to 0.3, and later clicks add 0.1
                // each until the value is no longer below 1.0, after which it resets to 0.3 again.
                imageAlpha = (imageAlpha < 1.0 ? imageAlpha + 0.1 : 0.3);
                mainImage.setAlpha((float) imageAlpha);
            }
        });
        AdConfig config = new AdConfig(new AdConfig.Builder());
        // Loading begins at the end of onCreate; DrawerLoadCallback receives this activity.
        InterstitialAd.load(DrawerActivity.this, getResources().getString(R.string.ads_interstitial), config, new DrawerLoadCallback(DrawerActivity.this));
    }

    /**
     * Writes the captured frame as a full-quality JPEG named "i_miss_you_" + MMddyyyy + "h" +
     * HHmmss + ".jpg", built from the current time. Callers catch IOException and show an error
     * toast.
     */
    public final void saveImage() throws IOException {

        Bitmap mImageBitmap = captureView(captureLayout);
        OutputStream outputStream;
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") String txtDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(calendar.getTime());
        @SuppressLint("SimpleDateFormat") String txtTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        String imageName;
        // Splitting on "/" and ":" and joining the pieces drops the separators, which keeps them
        // out of the file name.
        String[] txtSplit = txtDate.split("/");
        String[] txtSplitTime = txtTime.split(":");
        String txtDateFinal = txtSplit[0] + txtSplit[1] + txtSplit[2];
        String txtTimeFinal = txtSplitTime[0] + txtSplitTime[1] + txtSplitTime[2];
        imageName = "i_miss_you_" + txtDateFinal + "h" + txtTimeFinal + ".jpg";
        String resultPath;
        // API 30 and up writes through MediaStore into the Pictures collection by RELATIVE_PATH,
        // with no storage permission involved. Older versions write a File into the public
        // Pictures directory and need WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // requireNonNull turns a null insert result into a NullPointerException before any
            // bytes are written.
            outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Objects.requireNonNull(outputStream);
            outputStream.close();
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                    != PackageManager.PERMISSION_GRANTED) {
                // Without permission nothing is saved now. Action 0 tells
                // onRequestPermissionsResult to call saveImage again after a grant, and that
                // second call takes the else branch.
                pendingPermissionAction = 0;
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            } else {
                resultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File file = new File(resultPath, imageName);
                outputStream = new FileOutputStream(file);
                mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    outputStream.close();
                }
            }
        }
        // Reached after either write path, but not after the early return for a permission
        // request.
        Toast.makeText(getApplicationContext(), "Image is saved on Picture folder", Toast.LENGTH_LONG).show();

    }

    /**
     * Allocates an ARGB_8888 bitmap the size of the view and draws the view into it. At 4 bytes a
     * pixel, a 1080 by 1080 frame needs 4,665,600 bytes. The view must already have a non-zero
     * width and height, because createBitmap rejects zero sizes. Re-laying it out at its current
     * bounds before drawing leaves its position unchanged.
     */
    public static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap captureView = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(captureView);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return captureView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 here is the gallery picker, started from a thumbnail tap or after a
        // permission grant; a cancelled pick does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    final Uri imageUri = data.getData();
                    final InputStream imageStream = getContentResolver().openInputStream(Objects.requireNonNull(imageUri));
                    // Decodes the whole picked image at full size and shows it in place of the
                    // bundled one; any failure shows a toast instead.
                    final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    mainImage.setImageBitmap(selectedImage);
                } catch (Exception e) {
                    try {
                        Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
                    } catch (Exception exception) {
                        Toast.makeText(this, "Please select other image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.drawer_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only share asks for permission here; save checks permission inside saveImage itself.
        if (id == R.id.action_share_drawer) {
            // From API 30, sharing goes through the content resolver without a permission check.
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R
                    && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                pendingPermissionAction = 1;
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                shareImage();
            }
        }

        if (id == R.id.action_save_drawer) {
            try {
                saveImage();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Save error!", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Both actions fall through to super, whose result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Save, share and the picker all ask with code 1, so pendingPermissionAction is the only
        // thing telling them apart.
        if (requestCode != 1) {
            return;
        }
        // An empty result array, which the platform returns when the request is interrupted, is
        // treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (pendingPermissionAction) {
                case 0:
                    try {
                        saveImage();
                    } catch (IOException e) {
                        Toast.makeText(getApplicationContext(), "Save error", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    shareImage();
                    break;
                // Reached for action 2, set by a thumbnail tap past the bundled images.
                default:
                    Toast.makeText(getApplicationContext(), "Chose a picture from gallery", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);
                    break;
            }
        } else {
            Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts every style setting back to its start and applies it: full alpha, white text, size 18,
     * fonts[3] and the centre placement. It also loads all seven asset fonts again on each call.
     * Nothing here changes the text position, only gravityIndex, so the next position click moves
     * to case 5.
     */
    public final void setDefaults() {

        imageAlpha = 1.0;
        fontIndex = 3;
        colorIndex = 1;
        textSize = 18;
        gravityIndex = 4;
        fontOne = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        fontTwo = Typeface
                .createFromAsset(getAssets(), "fonts/2.ttf");
        fontThree = Typeface
                .createFromAsset(getAssets(), "fonts/3.ttf");
        fontFour = Typeface
                .createFromAsset(getAssets(), "fonts/4.ttf");
        fontFive = Typeface
                .createFromAsset(getAssets(), "fonts/5.ttf");
        fontSix = Typeface
                .createFromAsset(getAssets(), "fonts/6.ttf");
        Typeface fontSeven = Typeface
                .createFromAsset(getAssets(), "fonts/7.ttf");
        fonts = new Typeface[]{fontOne, fontTwo, fontThree, fontFour,
                fontFive, fontSix, fontSeven};

        mainImage.setAlpha((float) imageAlpha);
        // White matches colorIndex 1, so the first color click goes on to index 2, a random color.
        quoteTextView.setTextColor(Color.WHITE);
        quoteTextView.setTextSize(textSize);
        quoteTextView.setTypeface(fonts[fontIndex]);
        // A square of screenWidth by screenWidth pixels: for a 1080-pixel-wide display the frame,
        // and therefore every saved or shared bitmap, is 1080 by 1080.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.gravity = Gravity.CENTER;
        captureLayout.setLayoutParams(layoutParams);

    }

    /**
     * Inserts a new MediaStore image row titled "Captions" on every call, writes the captured JPEG
     * into it, and hands its content Uri to a share chooser. Each share therefore also adds an
     * image to the media store. Any exception, including a null Uri, ends in the "Share error!"
     * toast.
     */
    public final void shareImage() {
        Bitmap mImageBitmap = captureView(captureLayout);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(Images.Media.TITLE, "Captions");
        values.put(Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (Exception e) {
            System.err.println(e.toString());
            Toast.makeText(getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
        }
    }
}
